/*
 * Passes a tap on a ShopGoodsAdapter row to the adapter's item click listener as onCartClick with
 * the row position. If the listener is null, the tap is dropped.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

class ShopGoodsItemClickListener implements View.OnClickListener {
    final ShopGoodsAdapter adapter;
    final int position;

    ShopGoodsItemClickListener(ShopGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) adapter.itemClickListener.onCartClick(v, position);
    }
}
