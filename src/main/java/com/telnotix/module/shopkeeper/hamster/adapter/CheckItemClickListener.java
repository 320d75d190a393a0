/*
 * Forwards a click on a NewGoodsAdapter2 row's check area to that adapter's item listener, passing
 * the row position captured at bind time.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class CheckItemClickListener implements View.OnClickListener {
    final NewGoodsAdapter2 adapter;
    final int position;

    CheckItemClickListener(NewGoodsAdapter2 adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // If no listener is set, the click is dropped.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(v, position);
        }
    }
}
