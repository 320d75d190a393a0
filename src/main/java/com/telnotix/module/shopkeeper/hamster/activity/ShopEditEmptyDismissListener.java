/*
 * Cancel handler for the empty-input dialog that only closes inputDialog, so nothing is saved.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShopEditEmptyDismissListener implements View.OnClickListener {
    final ShopEditConfirmListener listener;

    ShopEditEmptyDismissListener(ShopEditConfirmListener shopEditConfirmListener) {
        this.listener = shopEditConfirmListener;
    }

    public void onClick(View v) {
        this.listener.activity.inputDialog.dismiss();
    }
}
