package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Hides the keyboard of the password field and closes the screen.
 */
class ChangePasswordSubmitClickListener implements View.OnClickListener {

    final DispatchChangePasswordActivity activity;

    ChangePasswordSubmitClickListener(DispatchChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        activity.hideKeyboard(activity.oldPasswordEdit);
        activity.finish();
    }
}
