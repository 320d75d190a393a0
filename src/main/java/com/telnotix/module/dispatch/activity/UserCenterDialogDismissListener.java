/*
 * Closes the given MyDialog and does nothing more, so the sign-out done by
 * UserCenterLogoutClickListener's confirm button is not reached from this path.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

/**
 * Dismisses the logout confirmation dialog (cancel button).
 */
class UserCenterDialogDismissListener implements View.OnClickListener {

    final UserCenterActivity activity;
    final MyDialog dialog;

    UserCenterDialogDismissListener(UserCenterActivity activity, MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
