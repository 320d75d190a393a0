/*
 * Installed by StatsHandler.loadVisitors; cancelling the loading dialog closes it and resets the
 * client's admin/stats/visitor request.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class VisitorCancelListener implements DialogInterface.OnCancelListener {
	final StatsHandler handler;

	VisitorCancelListener(StatsHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		handler.closeDialog();
		handler.apiClient.reset("admin/stats/visitor");
	}
}
