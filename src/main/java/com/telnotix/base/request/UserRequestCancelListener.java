/*
 * Cancelling the account loading dialog hides it and cancels the path in the owner's url, the path
 * that send posted last.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class UserRequestCancelListener implements DialogInterface.OnCancelListener {

    final UserRequest owner;

    UserRequestCancelListener(UserRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
