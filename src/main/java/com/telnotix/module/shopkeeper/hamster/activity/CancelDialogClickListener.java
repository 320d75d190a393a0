/*
 * Closes the empty-field confirm dialog without retrying, so priceCheck stays 0 and nothing is
 * submitted.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final SubmitPriceClickListener parent;

    CancelDialogClickListener(SubmitPriceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.confirmDialog.dismiss();
    }
}
