/*
 * Click handler on the purse screen that opens AccountActivity, using the stored MyPurseActivity
 * as the Intent's context.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.view.View;

class MyPurseAccountListener implements View.OnClickListener {
    final MyPurseActivity activity;

    MyPurseAccountListener(MyPurseActivity myPurseActivity) {
        this.activity = myPurseActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, AccountActivity.class));
    }
}
