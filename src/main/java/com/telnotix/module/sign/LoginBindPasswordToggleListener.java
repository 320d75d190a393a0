/*
 * Switches the login-bind password field between plain and masked text as the checkbox changes.
 */
package com.telnotix.module.sign;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class LoginBindPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final LoginBindActivity activity;

    LoginBindPasswordToggleListener(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as typed; unchecked masks it.
        if (isChecked) {
            this.activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the caret after the last character once the display mode changes; skipped when the
        // field is empty.
        if (this.activity.passwordEdit.length() > 0) {
            this.activity.passwordEdit.setSelection(this.activity.passwordEdit.length());
        }
    }
}
