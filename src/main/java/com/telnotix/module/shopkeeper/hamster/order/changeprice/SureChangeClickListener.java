/*
 * Forwards clicks on the confirm button to the activity's onClick, which submits the price change;
 * ButterKnife's debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.telnotix.module.shopkeeper.hamster.order.changeprice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SureChangeClickListener extends DebouncingOnClickListener {
  final SK_ChangePriceActivity$$ViewBinder binder;
  final SK_ChangePriceActivity activity;

  SureChangeClickListener(SK_ChangePriceActivity$$ViewBinder binder,
      SK_ChangePriceActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
