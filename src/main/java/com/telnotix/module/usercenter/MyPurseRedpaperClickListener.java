/*
 * Opens the red packet list when clicked. It starts RedpapperListActivity with a plain Intent that
 * carries no extras, so that screen falls back to its default allow_use tab.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.view.View;

/**
 * 我的红包点击事件
 */
class MyPurseRedpaperClickListener implements View.OnClickListener {

    final MyPurseActivity activity;

    MyPurseRedpaperClickListener(MyPurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RedpapperListActivity.class);
        activity.startActivity(intent);
    }

}
