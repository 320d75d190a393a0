/*
 * Shows or masks the register-bind password field as its checkbox changes. Checked swaps in
 * HideReturnsTransformationMethod so characters appear plainly, and unchecked restores
 * PasswordTransformationMethod.
 */
package com.telnotix.module.sign;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class RegisterBindPasswordToggle implements CompoundButton.OnCheckedChangeListener {
    final RegisterBindActivity activity;

    RegisterBindPasswordToggle(RegisterBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the swap; an empty field is skipped.
        if (activity.passwordEdit.length() > 0) {
            activity.passwordEdit.setSelection(activity.passwordEdit.length());
        }
    }
}
