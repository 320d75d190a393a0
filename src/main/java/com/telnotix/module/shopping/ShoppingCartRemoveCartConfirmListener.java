/*
 * Confirm button handler that removes every goods item of one shop row from the list behind
 * activity.adapter, then dismisses the dialog.
 */
package com.telnotix.module.shopping;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ShoppingCartRemoveCartConfirmListener implements View.OnClickListener {
    final ShoppingCartRemoveCartShopListener owner;
    final int position;
    final MyDialog dialog;

    ShoppingCartRemoveCartConfirmListener(ShoppingCartRemoveCartShopListener owner, int position, MyDialog dialog) {
        this.owner = owner;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // goodsList is emptied first so deleteSelectedGoods sees only this shop's goods and none
        // left from an earlier call; position is the row captured when the dialog was opened.
        owner.activity.goodsList.clear();
        owner.activity.goodsList.addAll(owner.activity.adapter.getGoodsItem(position).getGoods_list());
        owner.activity.deleteSelectedGoods();
        dialog.dismiss();
    }
}
