/*
 * When the sign-out dialog is cancelled, hides the loading view and cancels the pending
 * "admin/user/signout" request by its path.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class SignOutCancelListener2 implements DialogInterface.OnCancelListener {

    final UserAccount owner;

    SignOutCancelListener2(UserAccount owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel("admin/user/signout");
    }
}
