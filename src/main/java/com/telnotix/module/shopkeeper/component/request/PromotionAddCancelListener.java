/*
 * Handles cancellation of a PromotionRequest loading dialog during an add: it calls closeDialog,
 * then resets the API client for the promotion add path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class PromotionAddCancelListener implements DialogInterface.OnCancelListener {
    final PromotionRequest owner;

    PromotionAddCancelListener(PromotionRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel (DialogInterface arg0) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/promotion/add");
    }
}
