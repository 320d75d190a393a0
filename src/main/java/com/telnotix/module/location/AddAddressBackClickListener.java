/*
 * Passes a debounced click on a bound view to AddAddressActivity.onClick(View), handing over the
 * clicked view so the activity can tell which control was pressed.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressBackClickListener extends DebouncingOnClickListener {
  final AddAddressActivity$$ViewBinder binder;
  final AddAddressActivity activity;

  AddAddressBackClickListener(AddAddressActivity$$ViewBinder binder, AddAddressActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
