/*
 * Shows or masks the register screen's password input according to the checkbox state.
 */
package com.telnotix.module.sign;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class RegisterPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MobileRegisterActivity activity;

    RegisterPasswordToggleListener(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked reveals the characters, unchecked masks them; unlike the login-bind toggle, the
        // caret position is left alone.
        if (isChecked) {
            this.activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
