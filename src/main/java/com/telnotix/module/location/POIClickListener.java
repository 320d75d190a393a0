/*
 * Passes a debounced clean-history click to POIActivity.onClick(), which opens the confirmation
 * dialog; the view is not passed on.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class POIClickListener extends DebouncingOnClickListener {
  final POIActivity$$ViewBinder binder;
  final POIActivity activity;

  POIClickListener(POIActivity$$ViewBinder binder, POIActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick();
  }
}
