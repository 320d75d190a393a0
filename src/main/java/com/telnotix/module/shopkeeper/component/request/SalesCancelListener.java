/*
 * Installed by StatsHandler.loadSales; cancelling the loading dialog closes it and resets the
 * client's admin/stats/sales request.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class SalesCancelListener implements DialogInterface.OnCancelListener {
	final StatsHandler handler;

	SalesCancelListener(StatsHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		handler.closeDialog();
		handler.apiClient.reset("admin/stats/sales");
	}
}
