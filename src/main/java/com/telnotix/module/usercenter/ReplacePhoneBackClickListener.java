/*
 * Closes the phone replacement screen when its back control is clicked, by finishing the activity
 * given at construction.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 * 返回
 */
class ReplacePhoneBackClickListener implements View.OnClickListener {

    final ReplacePhoneActivity activity;

    ReplacePhoneBackClickListener(ReplacePhoneActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
