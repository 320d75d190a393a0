/*
 * Back-button handler for the reset-password screen; it closes the activity with no result set and
 * no keyboard handling.
 */
package com.telnotix.module.sign;

import android.view.View;

class ResetPasswordBackListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordBackListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
