/*
 * Click handler that does no checks of its own and hands the click straight to
 * WithdrawalActivity.submitWithdrawal().
 */
package com.telnotix.module.usercenter;

import android.view.View;

class WithdrawalSubmitListener implements View.OnClickListener {
    final WithdrawalActivity activity;

    WithdrawalSubmitListener(WithdrawalActivity withdrawalActivity) {
        this.activity = withdrawalActivity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.submitWithdrawal();
    }
}
