/*
 * Back-button handler for the change-password screen: it hides the soft keyboard, using the
 * old-password field as the anchor view, then closes the activity.
 */
package com.telnotix.module.sign;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordBackListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard(activity.oldPasswordEdit);
        activity.finish();
    }
}
