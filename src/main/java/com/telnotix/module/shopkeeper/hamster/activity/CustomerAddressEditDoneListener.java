/*
 * Butterknife debounced click listener for the address edit screen; like the back listener, it
 * passes the clicked view on to the target activity's onClick.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//customer address edit
class CustomerAddressEditDoneListener extends DebouncingOnClickListener {
  final SK_CustomerAddressEditActivity$$ViewBinder binder;
  final SK_CustomerAddressEditActivity target;
  
  CustomerAddressEditDoneListener(SK_CustomerAddressEditActivity$$ViewBinder binder, SK_CustomerAddressEditActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View paramView) {
    target.onClick(paramView);
  }
}
