/*
 * Closes the capture activity when the bound view is tapped, with no checks or state changes.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class CaptureCloseClick implements View.OnClickListener {
	final SK_MyCaptureActivity activity;

	CaptureCloseClick(SK_MyCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
