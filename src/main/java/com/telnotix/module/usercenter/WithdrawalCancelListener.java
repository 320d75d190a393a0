/*
 * Click handler that dismisses the withdrawal dialog and then finishes the activity, so cancelling
 * leaves the withdrawal screen entirely.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class WithdrawalCancelListener implements View.OnClickListener {
    final WithdrawalActivity activity;

    WithdrawalCancelListener(WithdrawalActivity withdrawalActivity) {
        this.activity = withdrawalActivity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
