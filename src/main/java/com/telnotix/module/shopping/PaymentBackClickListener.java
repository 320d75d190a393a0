/*
 * Click handler that closes the PaymentActivity it holds by calling finish, with no result set.
 */
package com.telnotix.module.shopping;

import android.view.View;

class PaymentBackClickListener implements View.OnClickListener {
    final PaymentActivity activity;

    PaymentBackClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
