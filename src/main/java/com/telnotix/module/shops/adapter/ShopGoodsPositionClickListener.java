/*
 * Sends a tap to onCartClick on the ShopGoodsAdapter item click listener, along with the position
 * captured at construction. The call is skipped if no listener is set.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

class ShopGoodsPositionClickListener implements View.OnClickListener {
    final ShopGoodsAdapter adapter;
    final int position;

    ShopGoodsPositionClickListener(ShopGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) adapter.itemClickListener.onCartClick(v, position);
    }
}
