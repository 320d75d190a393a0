/*
 * Back arrow of the reason screen. It finishes without setting a result, so
 * OrderClosePresenter.onActivityResult leaves the earlier reason unchanged.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.view.View;

class ReasonBackClickListener implements View.OnClickListener {
    final SK_CloseOrderReasonActivity activity;

    ReasonBackClickListener(final SK_CloseOrderReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        activity.finish();
    }
}
