/*
 * Adapts an ExpressSummary into four counters: grab, wait-pick, shipping and finished counts
 * become total, pending, done and cancel. Only pending and done have getters.
 */
package com.telnotix.module.dispatch.model;

import com.telnotix.module.dispatch.express.ExpressSummary;

public class CountInfo {

	private int pendingCount;
	private int doneCount;
	private int totalCount;
	private int cancelCount;

	public int getPendingCount() {
		return pendingCount;
	}

	public int getDoneCount() {
		return doneCount;
	}

	public static CountInfo fromDeliveryCounts(ExpressSummary counts) {
		CountInfo dc = new CountInfo();
		dc.totalCount = counts.getGrabCount();
		dc.pendingCount = counts.getWaitPickCount();
		dc.doneCount = counts.getShippingCount();
		dc.cancelCount = counts.getFinishedCount();
		return dc;
	}

}
