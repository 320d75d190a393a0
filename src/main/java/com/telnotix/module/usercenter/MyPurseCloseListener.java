/*
 * Click handler that closes the purse screen by calling finish() on the stored MyPurseActivity.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class MyPurseCloseListener implements View.OnClickListener {
    final MyPurseActivity activity;

    MyPurseCloseListener(MyPurseActivity myPurseActivity) {
        this.activity = myPurseActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
