/*
 * Handles cancellation of a ShippingRequest loading dialog: it calls closeDialog, then resets the
 * owner's API client for the shipping operation path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class ShippingOperateCancelListener implements DialogInterface.OnCancelListener {
    final ShippingRequest owner;

    ShippingOperateCancelListener(ShippingRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel (DialogInterface arg0) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/order/operate/shipping");
    }
}
