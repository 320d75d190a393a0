/*
 * Click handler that closes the show-phone screen by calling finish() on the stored
 * ShowPhoneActivity.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class ShowPhoneCloseListener implements View.OnClickListener {
    final ShowPhoneActivity activity;

    ShowPhoneCloseListener(ShowPhoneActivity showPhoneActivity) {
        this.activity = showPhoneActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
