/*
 * Flips the expanded flag of a ShopInfo entry on each tap and redraws the whole ShoplistAdapter so
 * the row shows its new state.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

import com.telnotix.base.model.ShopInfo;

class ShopListFavoriteToggleClickListener implements View.OnClickListener {
    final ShoplistAdapter adapter;
    final ShopInfo shop;

    ShopListFavoriteToggleClickListener(ShoplistAdapter adapter, ShopInfo shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        if (shop.isExpanded()) {
            shop.setExpanded(false);
        } else {
            shop.setExpanded(true);
        }
        // The flag alone changes nothing on screen until the adapter rebinds its rows.
        adapter.notifyDataSetChanged();
    }
}
