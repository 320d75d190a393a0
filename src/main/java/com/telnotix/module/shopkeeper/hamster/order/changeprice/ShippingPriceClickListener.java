/*
 * Forwards clicks on the new shipping price field to the activity's onClick, after ButterKnife's
 * debouncing base class filters rapid repeat clicks; the activity takes no action for this view's
 * id.
 */
package com.telnotix.module.shopkeeper.hamster.order.changeprice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShippingPriceClickListener extends DebouncingOnClickListener {
  final SK_ChangePriceActivity$$ViewBinder binder;
  final SK_ChangePriceActivity activity;

  ShippingPriceClickListener(SK_ChangePriceActivity$$ViewBinder binder,
      SK_ChangePriceActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
