/*
 * Cancel handler for deliverOrder: closes the loading dialog and resets the client's
 * "admin/order/operate/delivery" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class ShippingDeliveryCancelListener implements DialogInterface.OnCancelListener {
    final ShippingRequest request;

    ShippingDeliveryCancelListener(ShippingRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/order/operate/delivery");
    }
}
