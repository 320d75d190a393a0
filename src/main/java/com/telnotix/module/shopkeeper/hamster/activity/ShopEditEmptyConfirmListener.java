/*
 * Confirm handler for the empty-input dialog. It saves the empty content through the activity and
 * then closes inputDialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShopEditEmptyConfirmListener implements View.OnClickListener {
    final ShopEditConfirmListener listener;

    ShopEditEmptyConfirmListener(ShopEditConfirmListener shopEditConfirmListener) {
        this.listener = shopEditConfirmListener;
    }

    public void onClick(View v) {
        this.listener.activity.saveContent();
        this.listener.activity.inputDialog.dismiss();
    }
}
