/*
 * Reacts to cancelling the loading dialog by calling back into its ConsigneeManager: it closes the
 * dialog, then resets the manager's API client for the consignee operate path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

/**
 * Cancelling the loading dialog gives up the consignee update.
 */
class ConsigneeOperateCancelListener implements DialogInterface.OnCancelListener {
    final ConsigneeManager owner;

    ConsigneeOperateCancelListener(ConsigneeManager owner) {
        this.owner = owner;
    }

    public void onCancel(DialogInterface dialog) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/order/operate/consignee");
    }
}
