/*
 * On dialog cancel, hides the MerchantRequest owner's loading, then cancels the request owner.url
 * names at that moment.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class ValidateCodeCancelListener implements DialogInterface.OnCancelListener {
    final MerchantRequest owner;

    ValidateCodeCancelListener(MerchantRequest request) {
        this.owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.owner.hideLoading();
        this.owner.requestManager.cancel(this.owner.url);
    }
}
