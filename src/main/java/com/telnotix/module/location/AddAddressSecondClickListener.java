/*
 * Forwards a debounced click to AddAddressActivity.onClick(View); ButterKnife's
 * DebouncingOnClickListener drops a repeat tap that arrives before its reset is posted to the main
 * thread.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressSecondClickListener extends DebouncingOnClickListener {
  final AddAddressActivity$$ViewBinder binder;
  final AddAddressActivity activity;

  AddAddressSecondClickListener(AddAddressActivity$$ViewBinder binder, AddAddressActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
