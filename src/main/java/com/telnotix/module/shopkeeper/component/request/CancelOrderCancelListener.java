/*
 * When the loading dialog of an order-cancel call is cancelled, closes the dialog and resets the
 * client's "admin/orders/cancel" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelOrderCancelListener implements DialogInterface.OnCancelListener {
    final CancelOrderRequest request;

    CancelOrderCancelListener(CancelOrderRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/orders/cancel");
    }
}
