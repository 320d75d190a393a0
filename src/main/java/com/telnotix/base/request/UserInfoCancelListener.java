/*
 * When the profile dialog opened by loadUserInfo is cancelled, hides the loading view and cancels
 * the pending "admin/user/userinfo" request.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class UserInfoCancelListener implements DialogInterface.OnCancelListener {

    final UserAccount owner;

    UserInfoCancelListener(UserAccount owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel("admin/user/userinfo");
    }
}
