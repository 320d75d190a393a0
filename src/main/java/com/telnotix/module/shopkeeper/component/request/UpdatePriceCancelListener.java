/*
 * Runs when a GoodsRequest's loading dialog is cancelled during a price update: it calls the
 * owner's closeDialog, then resets that endpoint path on apiClient.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class UpdatePriceCancelListener implements DialogInterface.OnCancelListener {
    final GoodsRequest owner;

    UpdatePriceCancelListener(GoodsRequest request) {
        owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.closeDialog();
    	owner.apiClient.reset("admin/goods/updatePrice");
    }
}
