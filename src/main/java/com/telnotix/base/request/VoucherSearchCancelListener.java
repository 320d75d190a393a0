/*
 * Dialog cancel handler for a VoucherRequest: hides its loading indicator, then asks the request
 * manager to cancel the owner's current url.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class VoucherSearchCancelListener implements DialogInterface.OnCancelListener {
    final VoucherRequest owner;

    VoucherSearchCancelListener(VoucherRequest voucherRequest) {
        this.owner = voucherRequest;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
