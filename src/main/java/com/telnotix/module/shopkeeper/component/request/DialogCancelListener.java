/*
 * Handles cancellation of a MerchantRequest loading dialog: it calls closeDialog on the owner,
 * then resets the API client for whatever path the owner holds in currentAction.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final MerchantRequest owner;

    DialogCancelListener(MerchantRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel (DialogInterface arg0) {
        this.owner.closeDialog();
        this.owner.apiClient.reset(owner.currentAction);
    }
}
