/*
 * Runs when the token-based description read is cancelled: it calls the owner's closeDialog, then
 * resets the admin/goods/desc path on apiClient.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class GoodsDescTokenCancelListener implements DialogInterface.OnCancelListener {
    final GoodsRequest owner;

    GoodsDescTokenCancelListener(GoodsRequest request) {
        owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.closeDialog();
    	owner.apiClient.reset("admin/goods/desc");
    }
}
