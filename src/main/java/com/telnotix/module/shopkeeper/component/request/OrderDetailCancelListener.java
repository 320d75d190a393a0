/*
 * Cancel handler for requestOrderDetail: closes the loading dialog and resets the client's
 * "admin/orders/detail" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class OrderDetailCancelListener implements DialogInterface.OnCancelListener {
    final OrderDetailRequest request;

    OrderDetailCancelListener(OrderDetailRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/orders/detail");
    }
}
