/*
 * Hands a debounced click to AddAddressActivity.onClick(View) along with the view, so the
 * activity's shared click handler decides what this control does.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressThirdClickListener extends DebouncingOnClickListener {
  final AddAddressActivity$$ViewBinder binder;
  final AddAddressActivity activity;

  AddAddressThirdClickListener(AddAddressActivity$$ViewBinder binder, AddAddressActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
