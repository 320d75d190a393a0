/*
 * Click handler that closes the phone-binding screen by calling finish() on the
 * BindingPhoneActivity it was built with.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class BindingPhoneCloseListener implements View.OnClickListener {
    final BindingPhoneActivity activity;

    BindingPhoneCloseListener(BindingPhoneActivity bindingPhoneActivity) {
        this.activity = bindingPhoneActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
