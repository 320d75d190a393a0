/*
 * Closes the order-detail screen when clicked and returns to the screen that started it; no result
 * is set.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.order.detail.SK_OrderDetailActivity;

class FinishOrderDetailListener implements View.OnClickListener {
    final SK_OrderDetailActivity activity;
    FinishOrderDetailListener(SK_OrderDetailActivity orderDetailActivity) {
        activity=orderDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
