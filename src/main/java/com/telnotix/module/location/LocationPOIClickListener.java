/*
 * Turns a debounced click into a call to LocationPOIActivity's no-argument onClick(); the clicked
 * view is not passed on.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationPOIClickListener extends DebouncingOnClickListener {
  final LocationPOIActivity$$ViewBinder binder;
  final LocationPOIActivity activity;

  LocationPOIClickListener(LocationPOIActivity$$ViewBinder binder, LocationPOIActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick();
  }
}
