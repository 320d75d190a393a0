/*
 * Keeps the phone-change submit button in step with the two input fields. Each of the three
 * TextWatcher callbacks reruns the same length check and sets both the button's background and its
 * enabled flag, so its look and whether it can be tapped always change together.
 */
package com.telnotix.module.dispatch.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meltarix.android.fydj.R;

/**
 * Enables the submit button only when phone number is 11 digits
 * and verification code is 6 digits.
 */
class ChangePhoneTextWatcher implements TextWatcher {

    final DispatchChangePhoneActivity activity;

    ChangePhoneTextWatcher(DispatchChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // beforeTextChanged runs ahead of the edit, so this result reflects the old text, and the
        // later callbacks overwrite it with the new state.
        if (activity.dispatchChangePhonePhone.getText().length() == 11
                && activity.dispatchChangePhoneCode.length() == 6) {
            activity.dispatchChangePhoneSure.setBackgroundResource(R.drawable.sk_red_button);
            activity.dispatchChangePhoneSure.setEnabled(true);
        } else {
            activity.dispatchChangePhoneSure.setBackgroundResource(R.drawable.shape_unable);
            activity.dispatchChangePhoneSure.setEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only exact lengths pass: a 10- or 12-character phone or a 5-character code leaves the
        // button disabled with the shape_unable background.
        if (activity.dispatchChangePhonePhone.getText().length() == 11
                && activity.dispatchChangePhoneCode.length() == 6) {
            activity.dispatchChangePhoneSure.setBackgroundResource(R.drawable.sk_red_button);
            activity.dispatchChangePhoneSure.setEnabled(true);
        } else {
            activity.dispatchChangePhoneSure.setBackgroundResource(R.drawable.shape_unable);
            activity.dispatchChangePhoneSure.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged is the last callback for an edit, so its outcome is the one that stays
        // on screen.
        if (activity.dispatchChangePhonePhone.getText().length() == 11
                && activity.dispatchChangePhoneCode.length() == 6) {
            activity.dispatchChangePhoneSure.setBackgroundResource(R.drawable.sk_red_button);
            activity.dispatchChangePhoneSure.setEnabled(true);
        } else {
            activity.dispatchChangePhoneSure.setBackgroundResource(R.drawable.shape_unable);
            activity.dispatchChangePhoneSure.setEnabled(false);
        }
    }
}
