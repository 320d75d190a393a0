/*
 * Click handler that only calls start() on the replace screen's countDown, the same action as the
 * code listener.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class ReplacePhoneResendListener implements View.OnClickListener {
    final ReplacePhoneActivity activity;

    ReplacePhoneResendListener(ReplacePhoneActivity replacePhoneActivity) {
        this.activity = replacePhoneActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.countDown.start();
    }
}
