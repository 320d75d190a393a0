/*
 * Click handler that closes the withdrawal screen by calling finish() on the stored
 * WithdrawalActivity.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class WithdrawalCloseListener implements View.OnClickListener {
    final WithdrawalActivity activity;

    WithdrawalCloseListener(WithdrawalActivity withdrawalActivity) {
        this.activity = withdrawalActivity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
