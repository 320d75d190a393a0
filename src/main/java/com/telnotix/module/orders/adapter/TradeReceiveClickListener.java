package com.telnotix.module.orders.adapter;

import android.view.View;

/**
 * Passes a tap on the row's receive button to the list's listener with the row position.
 */
class TradeReceiveClickListener implements View.OnClickListener {
	final TradeAdapter adapter;
	final int position;

	TradeReceiveClickListener(TradeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			// The view is passed on so the listener can tell this button from the others of the
			// row.
			adapter.listener.onItemClick(v, position);
		}
	}
}
