/*
 * Click handler that only calls start() on the binding screen's countDown, the same action as the
 * resend listener.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class BindingPhoneSendCodeListener implements View.OnClickListener {
    final BindingPhoneActivity activity;

    BindingPhoneSendCodeListener(BindingPhoneActivity bindingPhoneActivity) {
        this.activity = bindingPhoneActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.countDown.start();
    }
}
