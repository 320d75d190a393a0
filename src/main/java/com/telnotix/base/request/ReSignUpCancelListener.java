/*
 * When the dialog is cancelled, hides the MerchantRequest owner's loading and cancels by
 * owner.url, read at cancel time.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class ReSignUpCancelListener implements DialogInterface.OnCancelListener {
    final MerchantRequest owner;

    ReSignUpCancelListener(MerchantRequest request) {
        this.owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.owner.hideLoading();
        this.owner.requestManager.cancel(this.owner.url);
    }
}
