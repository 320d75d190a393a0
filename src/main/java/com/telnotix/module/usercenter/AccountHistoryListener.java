/*
 * Click handler on the account screen that opens RechargeHistoryActivity, using the stored
 * AccountActivity as the Intent's context; the clicked view is ignored.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.view.View;

class AccountHistoryListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountHistoryListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, RechargeHistoryActivity.class));
    }
}
