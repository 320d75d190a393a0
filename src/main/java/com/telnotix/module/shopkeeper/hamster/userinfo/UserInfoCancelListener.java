/*
 * When the loading dialog is cancelled, closes it through the model and calls reset for the
 * user-info path on the model's API client.
 */
package com.telnotix.module.shopkeeper.hamster.userinfo;

import android.content.DialogInterface;

class UserInfoCancelListener implements DialogInterface.OnCancelListener {
    final UserInfoModelImpl model;

    UserInfoCancelListener(UserInfoModelImpl model) {
        this.model = model;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        model.closeDialog();
        model.apiClient.reset("admin/user/info");
    }
}
