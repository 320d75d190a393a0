/*
 * Click handler that only calls start() on the replace screen's countDown field, which must be set
 * before any click.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class ReplacePhoneCodeListener implements View.OnClickListener {
    final ReplacePhoneActivity activity;

    ReplacePhoneCodeListener(ReplacePhoneActivity replacePhoneActivity) {
        this.activity = replacePhoneActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.countDown.start();
    }
}
