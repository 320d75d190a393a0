package com.telnotix.module.shops.adapter;

import android.view.View;

/**
 * "Choose specification" of a goods row, handed to the screen with the row's position.
 */
class ShopDetailGoodsAttrClickListener implements View.OnClickListener {
    final ShopDetailGoodsAdapter adapter;
    final int position;

    ShopDetailGoodsAttrClickListener(ShopDetailGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.attrClickListener != null) adapter.attrClickListener.onAttrClick(v, position);
    }
}
