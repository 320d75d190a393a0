/*
 * When the loading dialog of a UserAccount request is cancelled, hides it and cancels the pending
 * admin/user/update reply on the owner's requestManager.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class ChangePasswordCancelListener implements DialogInterface.OnCancelListener {

    final UserAccount owner;

    ChangePasswordCancelListener(UserAccount owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel("admin/user/update");
    }
}
