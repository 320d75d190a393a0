/*
 * Handles cancellation of a ShippingRequest loading dialog: it calls closeDialog on the owner,
 * then resets the owner's API client for the cancel-grab order operation path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelGrabCancelListener implements DialogInterface.OnCancelListener {
    final ShippingRequest owner;

    CancelGrabCancelListener(ShippingRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel (DialogInterface arg0) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/order/operate/cancelgrab");
    }
}
