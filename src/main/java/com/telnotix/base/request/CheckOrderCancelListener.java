/*
 * Hides a CartManager's loading dialog when it is cancelled and cancels the path stored in
 * requestPath at that moment, whichever call set it.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CheckOrderCancelListener implements DialogInterface.OnCancelListener {

    final CartManager owner;

    CheckOrderCancelListener(CartManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        owner.hideLoading();
        owner.requestManager.cancel(owner.requestPath);
    }
}
