/*
 * Click handler on the account screen that opens DepositActivity, using the stored AccountActivity
 * as the Intent's context; the clicked view is ignored.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.view.View;

class AccountDepositListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountDepositListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.startActivity(new Intent(this.activity, DepositActivity.class));
    }
}
