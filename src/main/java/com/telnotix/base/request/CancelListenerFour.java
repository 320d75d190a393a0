/*
 * On dialog cancel, hides the AddressRequest owner's loading, then cancels the request stored in
 * requestUrl when cancel happens.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CancelListenerFour implements DialogInterface.OnCancelListener {
    final AddressRequest owner;

    CancelListenerFour(AddressRequest request) {
        this.owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.owner.hideLoading();
        this.owner.requestManager.cancel(this.owner.requestUrl);
    }
}
