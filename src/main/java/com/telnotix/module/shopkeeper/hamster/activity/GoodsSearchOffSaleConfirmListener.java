/*
 * Confirm button of the off-sale dialog: it asks the status loader to toggle sale for the goods at
 * the parent's position, removes that goods from the list and closes the dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodsSearchOffSaleConfirmListener implements View.OnClickListener {

    final GoodsSearchOffSaleClickListener parent;

    GoodsSearchOffSaleConfirmListener(GoodsSearchOffSaleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.statusLoader.toggleSale(
                parent.activity.session,
                parent.activity.goodsLoader.goodsList.get(parent.position).getId(),
                parent.activity.getStatusFilter(parent.goodsType),
                parent.activity.api);
        // The removal comes after the id was read; in the other order, the call would send the
        // next item's id.
        parent.activity.goodsLoader.goodsList.remove(parent.position);
        parent.activity.dialog.dismiss();
    }
}
