/*
 * Opens the set-lock screen on top of the lock start activity. Unlike the first-start variant, it
 * keeps this activity open and uses the default transitions.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

class LockStartSetLockClick implements View.OnClickListener {
	final SK_LockStartActivity activity;

	LockStartSetLockClick(SK_LockStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent toSetLockIntent = new Intent(activity, SK_SetLockActivity.class);
		activity.startActivity(toSetLockIntent);
	}
}
