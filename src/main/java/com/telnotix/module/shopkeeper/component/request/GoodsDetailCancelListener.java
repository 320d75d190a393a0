/*
 * Runs when the session-based detail read is cancelled: it calls closeDialog, then resets
 * admin/goods/detail, the same path as the token variant's listener.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class GoodsDetailCancelListener implements DialogInterface.OnCancelListener {
    final GoodsRequest owner;

    GoodsDetailCancelListener(GoodsRequest request) {
        owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.closeDialog();
    	owner.apiClient.reset("admin/goods/detail");
    }
}
