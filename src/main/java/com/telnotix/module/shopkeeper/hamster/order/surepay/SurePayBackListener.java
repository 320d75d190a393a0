/*
 * Click listener for the payment screen's back arrow that closes the given activity with finish
 * and sets no result.
 */
package com.telnotix.module.shopkeeper.hamster.order.surepay;

import android.view.View;

class SurePayBackListener implements View.OnClickListener {
	final SK_SurePayActivity activity;

	SurePayBackListener(SK_SurePayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
