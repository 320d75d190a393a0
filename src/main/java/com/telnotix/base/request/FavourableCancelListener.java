/*
 * Reacts to cancelling a dialog owned by a FavourableRequest: hides its loading indicator, then
 * cancels the call stored under the owner's url.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class FavourableCancelListener implements DialogInterface.OnCancelListener {
    final FavourableRequest owner;

    FavourableCancelListener(FavourableRequest favourableRequest) {
        this.owner = favourableRequest;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
