/*
 * Cancel handler for loadShippingDetail: closes the loading dialog and resets the client's
 * "admin/order/operate/shipping/detail" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class ShippingDetailCancelListener implements DialogInterface.OnCancelListener {
    final ShippingRequest request;

    ShippingDetailCancelListener(ShippingRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/order/operate/shipping/detail");
    }
}
