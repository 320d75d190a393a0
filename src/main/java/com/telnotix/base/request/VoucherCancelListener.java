/*
 * Cancel callback for a VoucherRequest dialog: hides the owner's loading indicator, then cancels
 * the call under the owner's current url.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class VoucherCancelListener implements DialogInterface.OnCancelListener {
    final VoucherRequest owner;

    VoucherCancelListener(VoucherRequest voucherRequest) {
        this.owner = voucherRequest;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
