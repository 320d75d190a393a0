/*
 * Handles cancellation of a ShippingRequest loading dialog: it calls closeDialog, then resets the
 * owner's API client for the order store list path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class StoreListCancelListener implements DialogInterface.OnCancelListener {
    final ShippingRequest owner;

    StoreListCancelListener(ShippingRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel (DialogInterface arg0) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/order/store/list");
    }
}
