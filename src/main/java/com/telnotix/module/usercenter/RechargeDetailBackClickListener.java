/*
 * Closes the recharge detail screen when its back control is clicked, by finishing the activity
 * held from construction.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 * 返回
 */
class RechargeDetailBackClickListener implements View.OnClickListener {

    final RechargeDetailActivity activity;

    RechargeDetailBackClickListener(RechargeDetailActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
