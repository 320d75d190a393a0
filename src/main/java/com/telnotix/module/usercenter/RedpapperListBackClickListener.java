/*
 * Closes the red packet list when its top bar back arrow is clicked, by finishing the activity
 * given at construction.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 * 返回
 */
class RedpapperListBackClickListener implements View.OnClickListener {

    final RedpapperListActivity activity;

    RedpapperListBackClickListener(RedpapperListActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
