/*
 * Closes the recharge history screen when its close control is clicked, by finishing the activity
 * it was given.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 * 关闭
 */
class RechargeHistoryBackClickListener implements View.OnClickListener {

    final RechargeHistoryActivity activity;

    RechargeHistoryBackClickListener(RechargeHistoryActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
