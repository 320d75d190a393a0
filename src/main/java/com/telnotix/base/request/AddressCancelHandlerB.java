/*
 * On dialog cancellation, hides the owner's loading indicator and asks its request manager to
 * cancel whichever URL the owner holds at that moment.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class AddressCancelHandlerB implements DialogInterface.OnCancelListener {
    final RequestOwner owner;

    AddressCancelHandlerB(RequestOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.owner.hideLoading();
        this.owner.requestManager.cancel(this.owner.requestUrl);
    }
}
