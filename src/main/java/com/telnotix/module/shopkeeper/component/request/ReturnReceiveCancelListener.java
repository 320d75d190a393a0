/*
 * Handles cancellation of the ReturnRequest dialog shown while accepting a return: it calls
 * closeDialog, then resets the API client for the receive path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

/**
 * 退货单受理
 */
class ReturnReceiveCancelListener implements DialogInterface.OnCancelListener {
    final ReturnRequest owner;

    ReturnReceiveCancelListener(ReturnRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel (DialogInterface arg0) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/order/return/operate/receive");
    }
}
