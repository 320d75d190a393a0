/*
 * On confirm, dismisses the stored dialog first, then asks the activity's user request to process
 * the account id taken from its recharge info.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 *确定
 */
class RechargeDetailFirstDialogConfirmListener implements View.OnClickListener {

    final RechargeDetailFirstDialogClickListener outer;

    RechargeDetailFirstDialogConfirmListener(RechargeDetailFirstDialogClickListener outer) {
        this.outer = outer;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        outer.activity.loadingDialog.dismiss();
        outer.activity.userRequest.processAccount(outer.activity.rechargeInfo.getAccount_id());
    }

}
