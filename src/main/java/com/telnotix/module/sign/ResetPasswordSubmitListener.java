/*
 * Checks the reset-password form on submit, and only when both checks pass does it send the reset
 * request and show the progress dialog. Each failed check shows one toast and stops there.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class ResetPasswordSubmitListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordSubmitListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Length is checked first, so a 5-character password reports too short even when the
        // confirmation also differs.
        if (activity.passwordEdit.getText().toString().length() < 6) {
            new MessageToast(activity, activity.AppResources.getString(R.string.register_pwd_tooshort)).show();
        } else if (!activity.confirmPasswordEdit.getText().toString().equals(activity.passwordEdit.getText().toString())) {
            new MessageToast(activity, activity.AppResources.getString(R.string.password_not_same)).show();
        } else {
            // The account is identified by the literal type "mobile" plus activity.mobile, and the
            // progress dialog appears right after the request is issued.
            activity.userModel.resetPassword("mobile", activity.mobile, activity.passwordEdit.getText().toString());
            activity.progressDialog.show();
        }
    }
}
