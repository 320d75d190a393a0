/*
 * On dialog cancel, hides the AddressRequest owner's loading indicator, then cancels by its
 * requestUrl field rather than a url field.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class ReceiveRequestCancelListener implements DialogInterface.OnCancelListener {
    final AddressRequest owner;

    ReceiveRequestCancelListener(AddressRequest addressRequest) {
        this.owner = addressRequest;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.requestUrl);
    }
}
