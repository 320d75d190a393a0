/*
 * Another FavourableRequest cancel callback: on dialog cancel it hides the owner's loading
 * indicator and cancels the call under the owner's current url.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class FavourableReloadCancelListener implements DialogInterface.OnCancelListener {
    final FavourableRequest owner;

    FavourableReloadCancelListener(FavourableRequest favourableRequest) {
        this.owner = favourableRequest;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
