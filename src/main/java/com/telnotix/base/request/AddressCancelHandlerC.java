/*
 * Cancel listener for a goods description request: it hides the request's loading indicator, then
 * cancels its stored request URL through the request manager.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class AddressCancelHandlerC implements DialogInterface.OnCancelListener {
    final GoodsDescRequest request;

    AddressCancelHandlerC(GoodsDescRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.request.hideLoading();
        this.request.requestManager.cancel(this.request.requestUrl);
    }
}
