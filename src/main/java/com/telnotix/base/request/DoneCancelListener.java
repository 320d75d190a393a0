/*
 * When a CartManager dialog is cancelled, hides it and cancels whatever path its requestPath field
 * holds right then, not at creation.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class DoneCancelListener implements DialogInterface.OnCancelListener {

    final CartManager owner;

    DoneCancelListener(CartManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel(owner.requestPath);
    }
}
