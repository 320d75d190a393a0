/*
 * Installed by FeedbackListHandler.loadFeedbacks; cancelling the loading dialog closes it and
 * resets the client's admin/feedback/list request.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class FeedbackCancelListener implements DialogInterface.OnCancelListener {
	final FeedbackListHandler handler;

	FeedbackCancelListener(FeedbackListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		handler.closeDialog();
		handler.apiClient.reset("admin/feedback/list");
	}
}
