/*
 * Closes the trade time edit screen by calling finish on it. Nothing is submitted, unlike the save
 * button's listener, which calls submitTradeTime.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Leaves the trade time screen without saving.
 */
class TradeTimeBackClickListener implements View.OnClickListener {
    final SK_ShopTradeTimeEditActivity activity;

    TradeTimeBackClickListener(SK_ShopTradeTimeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
