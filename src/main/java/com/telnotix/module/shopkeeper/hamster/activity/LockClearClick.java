/*
 * Clears every entry through the lock activity's preferences editor and commits synchronously. It
 * then posts a LOCKCLEAR event on the default EventBus, marks the activity cleared and closes it.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

class LockClearClick implements View.OnClickListener {
	final SK_LockActivity activity;

	LockClearClick(SK_LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.editor.clear();
		activity.editor.commit();
		EventBus.getDefault().post(new MessageEvent("LOCKCLEAR"));
		activity.cleared = true;
		activity.finish();
	}
}
