/*
 * Dismisses the confirm dialog and switches the identify screen out of personal mode, then asks
 * the activity to redraw for that mode.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class IdentifyingClearClick implements View.OnClickListener {
	final SK_IdentifyingActivity activity;

	IdentifyingClearClick(SK_IdentifyingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.confirmDialog.dismiss();
		activity.personalMode = false;
		activity.updateIdentifyModeView();
	}
}
