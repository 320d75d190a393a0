/*
 * Installed by UserHandler.updateUser for both plain and image uploads; a cancel closes the dialog
 * and resets the client's admin/user/update request.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class UserUpdateCancelListener implements DialogInterface.OnCancelListener {
    final UserHandler handler;

    UserUpdateCancelListener(UserHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.closeDialog();
        handler.apiClient.reset("admin/user/update");
    }
}
