/*
 * Cancel handler for changePrice: closes the loading dialog and resets the client's
 * "admin/order/operate/money" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class OrderMoneyCancelListener implements DialogInterface.OnCancelListener {
    final OrderDetailRequest request;

    OrderMoneyCancelListener(OrderDetailRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/order/operate/money");
    }
}
