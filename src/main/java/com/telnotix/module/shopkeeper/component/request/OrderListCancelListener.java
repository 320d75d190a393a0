/*
 * Handles cancellation of an OrderListRequest loading dialog: it calls closeDialog, then resets
 * the owner's API client for the orders list path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class OrderListCancelListener implements DialogInterface.OnCancelListener {
    final OrderListRequest owner;

    OrderListCancelListener(OrderListRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel (DialogInterface arg0) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/orders/list");
    }
}
