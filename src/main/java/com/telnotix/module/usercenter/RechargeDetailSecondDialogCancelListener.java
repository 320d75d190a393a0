/*
 * Dismisses the second recharge detail dialog on cancel, reaching it through the opening
 * listener's activity. It relies on that listener having stored the dialog first.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 *取消
 */
class RechargeDetailSecondDialogCancelListener implements View.OnClickListener {

    final RechargeDetailSecondDialogClickListener outer;

    RechargeDetailSecondDialogCancelListener(RechargeDetailSecondDialogClickListener outer) {
        this.outer = outer;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        outer.activity.loadingDialog.dismiss();
    }
}
