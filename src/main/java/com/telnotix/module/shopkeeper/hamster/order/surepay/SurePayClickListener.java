/*
 * Pay-button listener installed by SK_SurePayActivity$$ViewBinder. Its debouncing base drops a
 * click that comes too soon after another, and doClick passes each accepted click to the
 * activity's onClick.
 */
package com.telnotix.module.shopkeeper.hamster.order.surepay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SurePayClickListener extends DebouncingOnClickListener {
	final SK_SurePayActivity$$ViewBinder binder;
	final SK_SurePayActivity activity;

	SurePayClickListener(SK_SurePayActivity$$ViewBinder binder, SK_SurePayActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
