/*
 * Finishes the lock start activity on tap, leaving its stored settings as they are.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class LockStartCloseClick implements View.OnClickListener {
	final SK_LockStartActivity activity;

	LockStartCloseClick(SK_LockStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
