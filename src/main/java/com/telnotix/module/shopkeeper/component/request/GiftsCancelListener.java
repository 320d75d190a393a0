/*
 * Runs when a GoodsRequest's loading dialog is cancelled during a gift toggle: it calls the
 * owner's closeDialog, then resets that endpoint path on apiClient.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class GiftsCancelListener implements DialogInterface.OnCancelListener {
    final GoodsRequest owner;

    GiftsCancelListener(GoodsRequest request) {
        owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.closeDialog();
    	owner.apiClient.reset("admin/goods/toggle/gifts");
    }
}
