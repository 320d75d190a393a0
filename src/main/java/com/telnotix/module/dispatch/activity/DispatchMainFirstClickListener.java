/*
 * Forwards a debounced click from a bound view of the dispatch main screen to the activity's
 * onClick, so the activity must tell sources apart by the passed view.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DispatchMainFirstClickListener extends DebouncingOnClickListener {
  final DispatchMainActivity$$ViewBinder binder;

  final DispatchMainActivity activity;

  DispatchMainFirstClickListener(DispatchMainActivity$$ViewBinder binder, DispatchMainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
