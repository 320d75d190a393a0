/*
 * Builds and shows the second confirmation dialog on the recharge detail screen when clicked. It
 * is kept in the activity's loadingDialog field, replacing any earlier one, so the confirm and
 * cancel listeners, handed this listener, can dismiss it; confirming processes the recharge's
 * account.
 */
package com.telnotix.module.usercenter;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

/**
 * 充值详情第二个dialog
 */
class RechargeDetailSecondDialogClickListener implements View.OnClickListener {

    final RechargeDetailActivity activity;

    RechargeDetailSecondDialogClickListener(RechargeDetailActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.loadingDialog = new MyDialog(activity, activity.resources.getString(R.string.point),
                activity.resources.getString(R.string.sure));
        activity.loadingDialog.setStyle(2);
        activity.loadingDialog.setPositiveListener(new RechargeDetailSecondDialogConfirmListener(this));
        activity.loadingDialog.setNegativeListener(new RechargeDetailSecondDialogCancelListener(this));// 监听事件
        activity.loadingDialog.show();
    }
}
