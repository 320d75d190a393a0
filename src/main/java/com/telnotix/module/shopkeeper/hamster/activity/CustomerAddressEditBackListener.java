/*
 * Butterknife debounced click listener that forwards each click the debouncer lets through to the
 * target activity's onClick with the same view.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerAddressEditBackListener extends DebouncingOnClickListener {
  final SK_CustomerAddressEditActivity$$ViewBinder binder;
  final SK_CustomerAddressEditActivity target;
  
  CustomerAddressEditBackListener(SK_CustomerAddressEditActivity$$ViewBinder binder, SK_CustomerAddressEditActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View paramView) {
    this.target.onClick(paramView);
  }
}
