/*
 * Cancelling the loading dialog hides it and cancels the request at the owner's url, which is the
 * path of the owner's latest call.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class GoodsListManagerCancelListener implements DialogInterface.OnCancelListener {

    final GoodsListManager owner;

    GoodsListManagerCancelListener(GoodsListManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.hideLoading();
        owner.requestManager.cancel(owner.url);
    }
}
