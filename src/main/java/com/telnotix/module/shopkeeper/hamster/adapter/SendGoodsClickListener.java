/*
 * Click handler tied to one SendGoodsAdapter row position. When the adapter's itemClickListener is
 * set, it receives the clicked view and that position; otherwise the click is dropped.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class SendGoodsClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }

    final SendGoodsAdapter adapter;
    final int position;

    SendGoodsClickListener(SendGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
