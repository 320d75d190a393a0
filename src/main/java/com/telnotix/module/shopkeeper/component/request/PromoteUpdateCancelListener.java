/*
 * Cancel handler for updatePromote: closes the loading dialog and resets the client's
 * "admin/goods/promote/update" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class PromoteUpdateCancelListener implements DialogInterface.OnCancelListener {
    final GoodsPromoteRequest request;

    PromoteUpdateCancelListener(GoodsPromoteRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/goods/promote/update");
    }
}
