/*
 * When the sign-in loading dialog is cancelled, hides it and cancels the request at the path held
 * in owner.requestPath at that moment.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class SignInCancelListener implements DialogInterface.OnCancelListener {

    final UserAccount owner;

    SignInCancelListener(UserAccount owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel(owner.requestPath);
    }
}
