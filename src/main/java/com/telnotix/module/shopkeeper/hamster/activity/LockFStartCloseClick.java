/*
 * Finishes SK_LockFStartActivity on tap, with no setting saved and no other screen opened.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class LockFStartCloseClick implements View.OnClickListener {
	final SK_LockFStartActivity activity;

	LockFStartCloseClick(SK_LockFStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
