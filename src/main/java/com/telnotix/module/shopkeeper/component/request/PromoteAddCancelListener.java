/*
 * Cancel handler for addPromote: closes the loading dialog and resets the client's
 * "admin/goods/promote/add" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class PromoteAddCancelListener implements DialogInterface.OnCancelListener {
    final GoodsPromoteRequest request;

    PromoteAddCancelListener(GoodsPromoteRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/goods/promote/add");
    }
}
