/*
 * Handles the "-" of a goods row through the adapter's cart listener. Above one it sets the number
 * one lower; at exactly one it calls onTextChanged with the goods id. Without a listener, or at
 * zero or below, nothing happens.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;

/**
 * "-" of a goods row: lowers the number, or removes the goods from the cart at one.
 */
class ShopDetailGoodsDeleteClickListener implements View.OnClickListener {
    final ShopDetailGoodsAdapter adapter;
    final ShopDetailGoodsAdapter.ViewHolder holder;
    final SIMPLEGOODS goods;

    ShopDetailGoodsDeleteClickListener(ShopDetailGoodsAdapter adapter, ShopDetailGoodsAdapter.ViewHolder holder, SIMPLEGOODS goods) {
        this.adapter = adapter;
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // Without a cart listener the tap is ignored entirely.
        if (adapter.cartListener != null) {
            int currentNum = Integer.parseInt(holder.goods_number.getText().toString());
            // E.g. 3 shown sends onValueSet with 2; 1 shown goes to onTextChanged; 0 matches
            // neither branch.
            if (currentNum > 1) {
                adapter.cartListener.onValueSet(goods.getId() + "", currentNum - 1);
            } else if (currentNum == 1) {
                adapter.cartListener.onTextChanged(goods.getId() + "");
            }
        }
    }
}
