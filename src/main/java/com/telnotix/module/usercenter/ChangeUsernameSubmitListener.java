/*
 * Validates the username typed on the change-username screen and, only when every check passes,
 * asks the activity's userRequest to update it. The typed text is written into the activity's
 * username field before any check, so it is overwritten even when rejected.
 */
package com.telnotix.module.usercenter;

import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

class ChangeUsernameSubmitListener implements View.OnClickListener {
    final ChangeUsernameActivity activity;

    ChangeUsernameSubmitListener(ChangeUsernameActivity changeUsernameActivity) {
        this.activity = changeUsernameActivity;
    }

    @Override
    public void onClick(View v) {
        MessageToast toast;
        this.activity.username = this.activity.etUsername.getText().toString();
        // Fewer than 4 characters fails on length alone, e.g. "abc"; any further format rule comes
        // from PriceUtils.isValidUsername.
        if (this.activity.username.length() < 4 || !PriceUtils.isValidUsername(this.activity.username)) {
            toast = new MessageToast(this.activity, R.string.input_username_tips2);
            // Gravity 17 is Gravity.CENTER, so the toast appears mid-screen.
            toast.setGravity(17, 0, 0);
            toast.show();
        } else if (this.activity.username.equals(this.activity.originalUsername)) {
            toast = new MessageToast(this.activity, R.string.input_username_tips3);
            toast.setGravity(17, 0, 0);
            toast.show();
        } else {
            // Only the username is filled in; the two other update arguments are passed as empty
            // strings.
            this.activity.userRequest.updateUser(this.activity.username, "", "");
        }
    }
}
