package com.telnotix.module.orders.adapter;

import android.view.View;

/**
 * Passes a tap on the row's comment button to the list's listener with the row position.
 */
class TradeCommentClickListener implements View.OnClickListener {
	final TradeAdapter adapter;
	final int position;

	TradeCommentClickListener(TradeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The view is passed on so the listener can tell this button from the others of the row.
		if (adapter.listener != null) {
			adapter.listener.onItemClick(v, position);
		}
	}
}
