/*
 * Click handler that closes the deposit screen by calling finish() on the stored DepositActivity.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class DepositCloseListener implements View.OnClickListener {
    final DepositActivity activity;

    DepositCloseListener(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
