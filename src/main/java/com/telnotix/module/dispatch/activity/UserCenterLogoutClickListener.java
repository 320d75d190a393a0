package com.telnotix.module.dispatch.activity;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

/**
 * Confirm button of the logout dialog: dismisses the dialog and logs out.
 */
class UserCenterLogoutClickListener implements View.OnClickListener {

    final UserCenterActivity activity;
    final MyDialog dialog;
    UserCenterLogoutClickListener(UserCenterActivity activity, MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the logout call starts, so it never stays open over
        // whatever logout triggers.
        dialog.dismiss();
        activity.avatarUploader.signOut();
    }
}
