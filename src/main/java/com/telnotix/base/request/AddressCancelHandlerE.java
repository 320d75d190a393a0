/*
 * Reacts to dialog cancellation by hiding the request's loading indicator, then cancelling its
 * current requestUrl with the request manager.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class AddressCancelHandlerE implements DialogInterface.OnCancelListener {
    final GoodsDescRequest request;

    AddressCancelHandlerE(GoodsDescRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.request.hideLoading();
        this.request.requestManager.cancel(this.request.requestUrl);
    }
}
