/*
 * On cancel of a CartManager loading dialog, hides it and cancels the path requestPath holds when
 * the cancel happens, not at creation.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CartListCancelListener implements DialogInterface.OnCancelListener {

    final CartManager owner;

    CartListCancelListener(CartManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel(owner.requestPath);
    }
}
