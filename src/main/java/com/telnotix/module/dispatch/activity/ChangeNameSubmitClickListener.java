/*
 * Reads the typed name into the activity's pendingUsername and then checks it. A name under four
 * characters or one that fails PriceUtils.isValidUsername gets one centered toast, and a name
 * equal to the current username gets another. Only a name that passes both checks is handed to the
 * presenter.
 */
package com.telnotix.module.dispatch.activity;

import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

/**
 * Validates and submits the new username.
 * Checks minimum length and format, and that it differs from the current name.
 */
class ChangeNameSubmitClickListener implements View.OnClickListener {

    final DispatchChangeNameActivity activity;

    ChangeNameSubmitClickListener(DispatchChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingUsername = activity.etUsername.getText().toString();
        // The length test short-circuits, so a three-character name like "abc" shows the tips2
        // toast without calling the validator, and a bad format is reported before the
        // unchanged-name check.
        if (activity.pendingUsername.length() < 4 || !PriceUtils.isValidUsername(activity.pendingUsername)) {
            MessageToast messageToast = new MessageToast(activity, R.string.input_username_tips2);
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
        } else if (activity.pendingUsername.equals(activity.username)) {
            MessageToast messageToast = new MessageToast(activity, R.string.input_username_tips3);
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
        } else {
            activity.presenter.updateUsername(activity.pendingUsername);
        }
    }
}
