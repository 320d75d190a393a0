/*
 * Cancel button of the off-sale confirm dialog: it dismisses the dialog that the parent listener
 * stored in the activity and leaves the goods list unchanged.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodsSearchOffSaleCancelListener implements View.OnClickListener{

    final GoodsSearchOffSaleClickListener parent;

    GoodsSearchOffSaleCancelListener(GoodsSearchOffSaleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
    }
}
