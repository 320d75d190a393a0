/*
 * Forwards a debounced click, together with the clicked view, to LocationActivity.onClick(View),
 * which branches on the view to decide the action.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationFirstClickListener extends DebouncingOnClickListener {
  final LocationActivity$$ViewBinder binder;
  final LocationActivity activity;

  LocationFirstClickListener(LocationActivity$$ViewBinder binder, LocationActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
