/*
 * Installed by StatsHandler.loadOrders; cancelling the loading dialog closes it and resets the
 * client's pending admin/stats/orders request.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class OrdersCancelListener implements DialogInterface.OnCancelListener {
	final StatsHandler handler;

	OrdersCancelListener(StatsHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		handler.closeDialog();
		handler.apiClient.reset("admin/stats/orders");
	}
}
