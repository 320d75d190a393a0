/*
 * Click handler that closes the change-username screen by calling finish() on the
 * ChangeUsernameActivity it was built with.
 */
package com.telnotix.module.usercenter;

import android.view.View;

class ChangeUsernameCloseListener implements View.OnClickListener {
    final ChangeUsernameActivity activity;

    ChangeUsernameCloseListener(ChangeUsernameActivity changeUsernameActivity) {
        this.activity = changeUsernameActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
