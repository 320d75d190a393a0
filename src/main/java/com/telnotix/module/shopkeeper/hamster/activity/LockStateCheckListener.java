/*
 * Stores the lock switch state under lockState and mirrors it on screen. Checked shows the lock
 * panel with the turn-off label. Unchecked hides the panel with INVISIBLE, so its space is kept.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.meltarix.android.fydj.R;

class LockStateCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SK_LockStartActivity activity;

	LockStateCheckListener(SK_LockStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (isChecked) {
			activity.editor.putBoolean("lockState", true);
			activity.statusText.setText(activity.context.getString(R.string.sk_set_to_off));
			activity.lockPanel.setVisibility(View.VISIBLE);
		} else {
			activity.editor.putBoolean("lockState", false);
			activity.statusText.setText(activity.context.getString(R.string.sk_set_to_on));
			activity.lockPanel.setVisibility(View.INVISIBLE);
		}
		// A single synchronous commit serves both branches, so the stored value matches the switch
		// before the callback returns.
		activity.editor.commit();
	}
}
