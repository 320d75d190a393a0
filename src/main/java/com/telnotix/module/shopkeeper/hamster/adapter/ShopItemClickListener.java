/*
 * Click handler for the left content area of one ShopListAdapter row: it passes the clicked view
 * and the stored position to the adapter's listener when one is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class ShopItemClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }

    final ShopListAdapter adapter;
    final int position;

    ShopItemClickListener(ShopListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
