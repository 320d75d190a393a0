/*
 * Enables the next button only while the mobile field holds exactly 11 characters. Enabled means
 * white text on the login-button selector, and disabled means grey text on the unable shape. All
 * three TextWatcher callbacks read the field's current text rather than their arguments.
 * onTextChanged alone also locks the mobile field and asks userModel.checkMobile to verify the
 * number.
 */
package com.telnotix.module.sign;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.meltarix.android.fydj.R;

class RegisterBindPhoneWatcher implements TextWatcher {
    final RegisterBindActivity activity;

    RegisterBindPhoneWatcher(RegisterBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Here the field still holds the pre-edit text: typing the 11th digit sees 10 characters
        // and disables the button, then the two later callbacks see 11 and enable it.
        if (activity.mobileEdit.getText().toString().length() == 11) {
            activity.nextButton.setEnabled(true);
            activity.nextButton.setTextColor(Color.parseColor("#ffffffff"));
            activity.nextButton.setBackgroundResource(R.drawable.selector_login_button);
        } else {
            activity.nextButton.setEnabled(false);
            activity.nextButton.setTextColor(Color.parseColor("#ff999999"));
            activity.nextButton.setBackgroundResource(R.drawable.shape_unable);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (activity.mobileEdit.getText().toString().length() == 11) {
            activity.nextButton.setEnabled(true);
            activity.nextButton.setTextColor(Color.parseColor("#ffffffff"));
            activity.nextButton.setBackgroundResource(R.drawable.selector_login_button);
            // Disabling the field blocks further typing once the number is complete, so one
            // 11-character entry leads to a single checkMobile call.
            activity.mobileEdit.setEnabled(false);
            activity.userModel.checkMobile(activity.mobileEdit.getText().toString());
        } else {
            activity.nextButton.setEnabled(false);
            activity.nextButton.setTextColor(Color.parseColor("#ff999999"));
            activity.nextButton.setBackgroundResource(R.drawable.shape_unable);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.mobileEdit.getText().toString().length() == 11) {
            activity.nextButton.setEnabled(true);
            activity.nextButton.setTextColor(Color.parseColor("#ffffffff"));
            activity.nextButton.setBackgroundResource(R.drawable.selector_login_button);
        } else {
            activity.nextButton.setEnabled(false);
            activity.nextButton.setTextColor(Color.parseColor("#ff999999"));
            activity.nextButton.setBackgroundResource(R.drawable.shape_unable);
        }
    }
}
