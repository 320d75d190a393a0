/*
 * Runs when the session-based description read is cancelled: it calls the owner's closeDialog,
 * then resets the goods/desc path on apiClient.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class GoodsDescCancelListener implements DialogInterface.OnCancelListener {
    final GoodsRequest owner;

    GoodsDescCancelListener(GoodsRequest request) {
        owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.closeDialog();
    	owner.apiClient.reset("goods/desc");
    }
}
