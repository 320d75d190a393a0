/*
 * Builds and shows a confirmation dialog on the recharge detail screen when clicked. The dialog is
 * stored in the activity's loadingDialog field, where the confirm and cancel listeners, handed
 * this listener, find it to dismiss it; confirming then processes the recharge's account.
 */
package com.telnotix.module.usercenter;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

/**
 * 充值详情第一个dialog
 */
class RechargeDetailFirstDialogClickListener implements View.OnClickListener {

    final RechargeDetailActivity activity;

    RechargeDetailFirstDialogClickListener(RechargeDetailActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.loadingDialog = new MyDialog(activity, activity.resources.getString(R.string.point),
                activity.resources.getString(R.string.sure));
        activity.loadingDialog.setStyle(2);
        activity.loadingDialog.setPositiveListener(new RechargeDetailFirstDialogConfirmListener(this));
        activity.loadingDialog.setNegativeListener(new RechargeDetailFirstDialogCancelListener(this));// 监听事件
        activity.loadingDialog.show();
    }
}
