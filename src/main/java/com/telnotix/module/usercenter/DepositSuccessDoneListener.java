/*
 * Click handler for the deposit-success screen that also just calls finish(), the same action as
 * the close listener.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class DepositSuccessDoneListener implements View.OnClickListener {
    final DepositSuccessActivity activity;

    DepositSuccessDoneListener(DepositSuccessActivity depositSuccessActivity) {
        this.activity = depositSuccessActivity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
