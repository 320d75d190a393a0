/*
 * Closes the account screen when its back control is clicked, by finishing the activity passed in
 * at construction.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 * 返回
 */
class AccountBackClickListener implements View.OnClickListener {

    final AccountActivity activity;

    AccountBackClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
