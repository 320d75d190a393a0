/*
 * Cancelling the payment loading dialog hides it and cancels the request at the owner's url,
 * user/account/pay.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class RechargeCancelListener implements DialogInterface.OnCancelListener {

    final RechargeRequest owner;

    RechargeCancelListener(RechargeRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
