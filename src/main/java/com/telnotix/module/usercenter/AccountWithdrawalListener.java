/*
 * Click handler on the account screen that opens WithdrawalActivity, using the stored
 * AccountActivity as the Intent's context; the clicked view is ignored.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.view.View;

class AccountWithdrawalListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountWithdrawalListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, WithdrawalActivity.class));
    }
}
