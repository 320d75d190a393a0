/*
 * Sends a debounced click to AddAddressActivity.onClick(View) with the clicked view, so a single
 * handler in the activity can branch on which control fired.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressFirstClickListener extends DebouncingOnClickListener {
  final AddAddressActivity$$ViewBinder binder;
  final AddAddressActivity activity;

  AddAddressFirstClickListener(AddAddressActivity$$ViewBinder binder, AddAddressActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
