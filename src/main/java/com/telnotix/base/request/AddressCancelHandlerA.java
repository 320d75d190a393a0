/*
 * Dialog cancel listener that hides the owner's loading indicator, then cancels the owner's
 * current request through its request manager.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class AddressCancelHandlerA implements DialogInterface.OnCancelListener {
    final RequestOwner owner;

    AddressCancelHandlerA(RequestOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.owner.hideLoading();
        this.owner.requestManager.cancel(this.owner.requestUrl);
    }
}
