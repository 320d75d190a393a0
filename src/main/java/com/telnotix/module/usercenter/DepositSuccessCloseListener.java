/*
 * Click handler that closes the deposit-success screen by calling finish() on the stored
 * DepositSuccessActivity.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class DepositSuccessCloseListener implements View.OnClickListener {
    final DepositSuccessActivity activity;

    DepositSuccessCloseListener(DepositSuccessActivity depositSuccessActivity) {
        this.activity = depositSuccessActivity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
