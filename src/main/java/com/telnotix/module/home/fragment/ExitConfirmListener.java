package com.telnotix.module.home.fragment;

import android.view.View;

/**
 * Confirms signing out: closes the dialog and sends user/signout; onResult resets the tab.
 */
class ExitConfirmListener implements View.OnClickListener {
    final MineFragment fragment;

    ExitConfirmListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the sign-out request goes out, whatever its result.
        fragment.dialog.dismiss();
        fragment.userInfoRequest.signOut();
    }
}
