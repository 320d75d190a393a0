// Stand-in for the Alipay mobile payment SDK's com.alipay.sdk.app.PayTask (no registry serves the
// SDK). pay() takes the signed order string and answers with the result status: "6001"
// (cancelled, not paid) unless a test's own call to setPaymentsPaid(true) makes it "9000" (paid).
// Callers run it off the main thread, as the real client blocks while the user pays.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public static final String STATUS_PAID = "9000";
	public static final String STATUS_CANCELLED = "6001";

	private static boolean paymentsPaid;

	/**
	 * For tests: whether the stand-in Alipay client reports payments as paid.
	 */
	public static void setPaymentsPaid(boolean paid) {
		paymentsPaid = paid;
	}

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo) {
		return paymentsPaid ? STATUS_PAID : STATUS_CANCELLED;
	}
}
