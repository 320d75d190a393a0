/*
 * Runs when a GoodsRequest's loading dialog is cancelled: it calls the owner's closeDialog, then
 * passes the attachment-add endpoint path to its apiClient's reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class AttachCancelListener implements DialogInterface.OnCancelListener {
    final GoodsRequest owner;

    AttachCancelListener(GoodsRequest request) {
        owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.closeDialog();
    	owner.apiClient.reset("admin/shop/attach/add");
    }
}
