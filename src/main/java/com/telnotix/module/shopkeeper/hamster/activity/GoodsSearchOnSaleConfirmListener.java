/*
 * Confirm button of the on-sale dialog: it toggles sale for the goods at the parent's position
 * through the status loader, removes that goods from goodsList and closes the dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodsSearchOnSaleConfirmListener implements View.OnClickListener {

    final GoodsSearchOnSaleClickListener parent;

    GoodsSearchOnSaleConfirmListener(GoodsSearchOnSaleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.statusLoader.toggleSale(
                parent.activity.session,
                parent.activity.goodsLoader.goodsList.get(parent.position).getId(),
                parent.activity.getStatusFilter(parent.goodsType),
                parent.activity.api);
        // The removal happens after the id was read; removing first would shift the list and send
        // the wrong id.
        parent.activity.goodsLoader.goodsList.remove(parent.position);
        parent.activity.dialog.dismiss();
    }
}
