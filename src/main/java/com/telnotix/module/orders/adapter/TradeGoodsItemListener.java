package com.telnotix.module.orders.adapter;

import android.view.View;

/**
 * A tap on a goods picture of an order opens that order's detail.
 */
class TradeGoodsItemListener implements TradeGoodsAdapter.OnItemClickListener {
	final TradeAdapter adapter;
	final int orderPosition;

	TradeGoodsItemListener(TradeAdapter adapter, int orderPosition) {
		this.adapter = adapter;
		this.orderPosition = orderPosition;
	}

	@Override
	public void onItemClick(View view, int position) {
		// The picture's own index is ignored; any picture opens the order at orderPosition.
		adapter.openOrderDetail(orderPosition);
	}
}
