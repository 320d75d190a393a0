/*
 * Cancel handler for closeOrder: closes the loading dialog and resets the client's
 * "admin/order/operate/cancel" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class OrderCancelNoteCancelListener implements DialogInterface.OnCancelListener {
    final OrderDetailRequest request;

    OrderCancelNoteCancelListener(OrderDetailRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/order/operate/cancel");
    }
}
