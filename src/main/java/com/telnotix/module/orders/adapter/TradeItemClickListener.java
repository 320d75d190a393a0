package com.telnotix.module.orders.adapter;

import android.view.View;

/**
 * A tap on an order row opens its detail.
 */
class TradeItemClickListener implements View.OnClickListener {
	final TradeAdapter adapter;
	final int position;

	TradeItemClickListener(TradeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Uses the position captured at bind time.
		adapter.openOrderDetail(position);
	}
}
