package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Saves the trade time (the save text shows only with privilege 2 or more).
 */
class TradeTimeSaveClickListener implements View.OnClickListener {
    final SK_ShopTradeTimeEditActivity activity;

    TradeTimeSaveClickListener(SK_ShopTradeTimeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tap submits, and a repeated tap submits again.
        activity.submitTradeTime();
    }
}
