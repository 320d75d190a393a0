/*
 * When the sign-in loading dialog is cancelled, closes it and resets the client's
 * "admin/user/signin" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

/**
 * 登录请求取消监听器
 */
class SignInCancelListener implements DialogInterface.OnCancelListener {
    final SignInRequest request;

    SignInCancelListener(SignInRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/user/signin");
    }
}
