/*
 * When the loading dialog of a UserAccount request is cancelled, hides it and drops the pending
 * admin/shop/captcha/sms reply on the owner's requestManager.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CaptchaCancelListener implements DialogInterface.OnCancelListener {

    final UserAccount owner;

    CaptchaCancelListener(UserAccount owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel("admin/shop/captcha/sms");
    }
}
