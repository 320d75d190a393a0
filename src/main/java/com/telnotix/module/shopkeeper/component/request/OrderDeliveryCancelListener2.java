/*
 * Handles cancellation of the OrderDetailRequest2 loading dialog during a delivery load: it calls
 * closeDialog, then resets the owner's API client for the orders delivery path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class OrderDeliveryCancelListener2 implements DialogInterface.OnCancelListener {
    final OrderDetailRequest2 owner;

    OrderDeliveryCancelListener2(OrderDetailRequest2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel (DialogInterface arg0) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/orders/delivery");
    }
}
