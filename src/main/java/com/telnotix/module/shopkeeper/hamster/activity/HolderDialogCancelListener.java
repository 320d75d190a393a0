/*
 * Closes the given send-goods dialog when declined and leaves the order alone, unlike the listener
 * that asks the presenter to cancel the grab.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.dialog.SendGoodsDialog;

class HolderDialogCancelListener implements View.OnClickListener {
    final CancelDispatchClickListener holder;
    final SendGoodsDialog dialog;

    HolderDialogCancelListener(CancelDispatchClickListener holder1, SendGoodsDialog dialog1) {
        holder=holder1;
        dialog=dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
