package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Closes the order detail screen.
 */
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
