/*
 * Forwards a tap on a NewShopDetailGoodsAdapter row to the adapter's item click listener with the
 * bound position, and does nothing when that listener is null.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

class ShopDetailItemClickListener implements View.OnClickListener {
    final NewShopDetailGoodsAdapter adapter;
    final int position;

    ShopDetailItemClickListener(NewShopDetailGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) adapter.itemClickListener.onItemClick(v, position);
    }
}
