/*
 * Handles the minus control of a shop detail row. It reads the shown quantity and tells the
 * adapter's cart listener either the lowered number or that the goods id is deselected.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;

class ShopDetailReduceCartClickListener implements View.OnClickListener {
    final NewShopDetailGoodsAdapter adapter;
    final NewShopDetailGoodsAdapter.ViewHolder holder;
    final SIMPLEGOODS goods;

    ShopDetailReduceCartClickListener(NewShopDetailGoodsAdapter adapter, NewShopDetailGoodsAdapter.ViewHolder holder, SIMPLEGOODS goods) {
        this.adapter = adapter;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (adapter.cartListener != null) {
            int currentNum = Integer.parseInt(holder.goods_number.getText().toString());
            // Above one, the number drops by one, e.g. 2 sends 1. Exactly one deselects the goods,
            // and zero or below sends nothing.
            if (currentNum > 1) {
                adapter.cartListener.onGoodsSelectedWithNumber(goods.getId() + "", currentNum - 1, true);
            } else if (currentNum == 1) {
                adapter.cartListener.onGoodsDeselected(goods.getId() + "", true);
            }
        }
    }
}
