/*
 * Runs when the token-based detail read is cancelled: it calls closeDialog, then resets
 * admin/goods/detail, the same path as the session variant's listener.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class GoodsDetailTokenCancelListener implements DialogInterface.OnCancelListener {
    final GoodsRequest owner;

    GoodsDetailTokenCancelListener(GoodsRequest request) {
        owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.closeDialog();
    	owner.apiClient.reset("admin/goods/detail");
    }
}
