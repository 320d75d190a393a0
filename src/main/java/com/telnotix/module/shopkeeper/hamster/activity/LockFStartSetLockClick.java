/*
 * Opens the set-lock screen and finishes the current activity, so back does not return to it.
 * overridePendingTransition is called after both, so the push-right animations apply to this
 * switch.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class LockFStartSetLockClick implements View.OnClickListener {
	final SK_LockFStartActivity activity;

	LockFStartSetLockClick(SK_LockFStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, SK_SetLockActivity.class);
		activity.startActivity(intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
