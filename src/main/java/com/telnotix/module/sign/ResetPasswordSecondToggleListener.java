/*
 * Shows or masks the reset screen's confirm-password field as its checkbox changes. Checked uses
 * HideReturnsTransformationMethod for plain characters, and unchecked restores
 * PasswordTransformationMethod masking. The cursor is not repositioned.
 */
package com.telnotix.module.sign;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ResetPasswordSecondToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ResetPasswordActivity activity;

    ResetPasswordSecondToggleListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
