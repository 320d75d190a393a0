/*
 * Runs when a goods list request is cancelled from its loading dialog: it calls the owner's
 * closeDialog, then resets the list endpoint path on apiClient.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class GoodsListCancelListener implements DialogInterface.OnCancelListener {
    final GoodsListRequest owner;

    GoodsListCancelListener(GoodsListRequest request) {
        owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.closeDialog();
    	owner.apiClient.reset("admin/goods/list");
    }
}
