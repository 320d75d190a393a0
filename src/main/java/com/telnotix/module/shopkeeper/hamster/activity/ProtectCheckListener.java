/*
 * Saves the switch state under isProtect through the lock start activity's preferences editor and
 * commits at once. Unlike the lock switch, it changes no view.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.widget.CompoundButton;

class ProtectCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SK_LockStartActivity activity;

	ProtectCheckListener(SK_LockStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (isChecked) {
			activity.editor.putBoolean("isProtect", true);
		} else {
			activity.editor.putBoolean("isProtect", false);
		}
		activity.editor.commit();
	}
}
