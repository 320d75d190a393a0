/*
 * Shows or masks the reset screen's new-password field as its checkbox changes. Checked uses
 * HideReturnsTransformationMethod for plain characters, and unchecked restores
 * PasswordTransformationMethod masking. Unlike the register-bind toggle, it does not move the
 * cursor.
 */
package com.telnotix.module.sign;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ResetPasswordFirstToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ResetPasswordActivity activity;

    ResetPasswordFirstToggleListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
