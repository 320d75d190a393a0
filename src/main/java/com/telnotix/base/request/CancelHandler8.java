/*
 * Cancel listener for AddressRequest: on cancel, calls hideLoading, then cancels request-manager
 * work keyed by the owner's requestUrl rather than a cancel tag.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CancelHandler8 implements DialogInterface.OnCancelListener {
    final AddressRequest owner;

    CancelHandler8(AddressRequest addressRequestA) {
        owner = addressRequestA;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.requestUrl);
    }
}
