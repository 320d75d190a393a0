/*
 * Installed by UserHandler.signOut; cancelling the loading dialog closes it and resets the
 * client's admin/user/signout request.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class SignOutCancelListener implements DialogInterface.OnCancelListener {
    final UserHandler handler;

    SignOutCancelListener(UserHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.closeDialog();
        handler.apiClient.reset("admin/user/signout");
    }
}
