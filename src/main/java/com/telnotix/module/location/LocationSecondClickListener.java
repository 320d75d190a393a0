package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click and its view to LocationActivity.onClick(View), where the shared
 * handler picks the action by view.
 */
class LocationSecondClickListener extends DebouncingOnClickListener {
  final LocationActivity$$ViewBinder binder;
  final LocationActivity activity;

  LocationSecondClickListener(LocationActivity$$ViewBinder binder, LocationActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
