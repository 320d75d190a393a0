/*
 * When a CartManager dialog is cancelled, hides it and cancels whichever path requestPath holds at
 * that moment, not at creation.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CartCreateCancelListener implements DialogInterface.OnCancelListener {

    final CartManager owner;

    CartCreateCancelListener(CartManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel(owner.requestPath);
    }
}
