/*
 * Forwards a click on a GoodsAdapter2 row's sale button to the adapter's item listener with the
 * position fixed at bind time; nothing happens without a listener.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class SaleClickListener implements View.OnClickListener {
    final GoodsAdapter2 adapter;
    final int position;

    SaleClickListener(GoodsAdapter2 adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(v, position);
        }
    }
}
