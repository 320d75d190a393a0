/*
 * Cancel button of the on-sale confirm dialog: it dismisses the dialog stored in the activity by
 * the parent listener, with no other effect.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodsSearchOnSaleCancelListener implements View.OnClickListener {

    final GoodsSearchOnSaleClickListener parent;

    GoodsSearchOnSaleCancelListener(GoodsSearchOnSaleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
    }
}
