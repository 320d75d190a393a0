/*
 * Click handler that only calls start() on the binding screen's countDown field, which must
 * already be set when clicked.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class BindingPhoneResendListener implements View.OnClickListener {
    final BindingPhoneActivity activity;

    BindingPhoneResendListener(BindingPhoneActivity bindingPhoneActivity) {
        this.activity = bindingPhoneActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.countDown.start();
    }
}
