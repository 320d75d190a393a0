/*
 * Cancel handler for the delete-shop confirmation that only dismisses the deleteDialog stored on
 * the activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShopChangeDeleteDismissListener implements View.OnClickListener {
    final ShopChangeItemListener listener;

    ShopChangeDeleteDismissListener(ShopChangeItemListener shopChangeItemListener) {
        this.listener = shopChangeItemListener;
    }

    public void onClick(View v) {
        this.listener.activity.deleteDialog.dismiss();
    }
}
