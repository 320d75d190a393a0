/*
 * Routes a click on a bound view of the dispatch info screen to the activity's onClick, after the
 * debouncing base class drops rapid repeat clicks.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DispatchInfoClickListener extends DebouncingOnClickListener {
  final DispatchInfoActivity$$ViewBinder binder;

  final DispatchInfoActivity activity;

  DispatchInfoClickListener(DispatchInfoActivity$$ViewBinder binder, DispatchInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
