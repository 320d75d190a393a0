/*
 * Shows or masks SK_LoginActivity's password input as its checkbox changes. Checked uses
 * HideReturnsTransformationMethod for plain characters, and unchecked restores
 * PasswordTransformationMethod; the cursor is left where it is.
 */
package com.telnotix.module.sign;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class SKLoginPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SK_LoginActivity activity;

    SKLoginPasswordToggleListener(SK_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
