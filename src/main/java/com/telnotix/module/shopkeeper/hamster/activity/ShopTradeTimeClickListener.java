/*
 * Debounced click listener for the trade-time edit screen that passes each accepted click to the
 * activity's onClick.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopTradeTimeClickListener extends DebouncingOnClickListener {
    final SK_ShopTradeTimeEditActivity activity;
    final SK_ShopTradeTimeEditActivity$$ViewBinder binder;

    ShopTradeTimeClickListener(SK_ShopTradeTimeEditActivity$$ViewBinder sK_ShopTradeTimeEditActivity$$ViewBinder,
                               SK_ShopTradeTimeEditActivity sK_ShopTradeTimeEditActivity) {
        this.binder = sK_ShopTradeTimeEditActivity$$ViewBinder;
        this.activity = sK_ShopTradeTimeEditActivity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, so rapid repeat
     * taps do not reach the activity.
     */
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
