/*
 * Cancel handler for requestDeliveryList: closes the loading dialog and resets the client's
 * "admin/orders/delivery" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class OrderDeliveryCancelListener implements DialogInterface.OnCancelListener {
    final OrderDetailRequest request;

    OrderDeliveryCancelListener(OrderDetailRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/orders/delivery");
    }
}
