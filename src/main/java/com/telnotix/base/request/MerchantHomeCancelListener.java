/*
 * Cancelling the loading dialog hides it and cancels the path in the owner's url, whichever of the
 * four paths was requested last.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class MerchantHomeCancelListener implements DialogInterface.OnCancelListener {

    final MerchantHomeManager owner;

    MerchantHomeCancelListener(MerchantHomeManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
