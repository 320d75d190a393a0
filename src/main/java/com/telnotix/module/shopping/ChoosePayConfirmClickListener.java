/*
 * Submits the payment on click by passing the activity's current amount to
 * payRequester.submitPayment; this listener does nothing else.
 */
package com.telnotix.module.shopping;

import android.view.View;

class ChoosePayConfirmClickListener implements View.OnClickListener {
    final ChoosePayActivity activity;
    ChoosePayConfirmClickListener(ChoosePayActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.payRequester.submitPayment(activity.amount);
    }
}
