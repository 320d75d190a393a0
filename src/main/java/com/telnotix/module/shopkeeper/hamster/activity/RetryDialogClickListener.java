/*
 * Retries the submission from the empty-field confirm dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class RetryDialogClickListener implements View.OnClickListener {
    final SubmitPriceClickListener parent;

    RetryDialogClickListener(SubmitPriceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // priceCheck was set to 0 when the dialog opened, so adding 1 makes it 1 and lets submit
        // send the update.
        parent.activity.priceCheck = parent.activity.priceCheck + 1;
        parent.submit();
        // Dismissed after submit, so the dialog stays up while the request is started.
        parent.activity.confirmDialog.dismiss();
    }
}
