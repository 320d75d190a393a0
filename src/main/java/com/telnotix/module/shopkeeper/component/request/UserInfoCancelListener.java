/*
 * Installed by UserHandler.loadUserInfo; cancelling the loading dialog closes it and resets the
 * client's admin/user/userinfo request.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class UserInfoCancelListener implements DialogInterface.OnCancelListener {
    final UserHandler handler;

    UserInfoCancelListener(UserHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.closeDialog();
        handler.apiClient.reset("admin/user/userinfo");
    }
}
