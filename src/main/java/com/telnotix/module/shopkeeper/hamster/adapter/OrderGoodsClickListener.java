/*
 * Adapts a TradeGoodsAdapter item callback to NewOrdersListAdapter's listener, so a tap on any
 * goods line inside an order row reports that order's row.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class OrderGoodsClickListener implements TradeGoodsAdapter.OnItemClickListener {
    final NewOrdersListAdapter adapter;
    final int position;

    OrderGoodsClickListener(NewOrdersListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(View v, int position) {
        // reports the order's position, not the goods item's
        if (adapter.onItemClickListener != null) {
            // The this qualifier is needed: the parameter also named position holds the goods
            // index and would be forwarded without it.
            adapter.onItemClickListener.onItemClick(v, this.position);
        }
    }
}
