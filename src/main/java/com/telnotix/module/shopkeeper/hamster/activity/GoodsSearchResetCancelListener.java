/*
 * Cancel button of the reset confirm dialog: it dismisses the dialog the parent listener stored in
 * the activity, with no other effect.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodsSearchResetCancelListener implements View.OnClickListener {

    final GoodsSearchResetClickListener parent;

    GoodsSearchResetCancelListener(GoodsSearchResetClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
    }
}
