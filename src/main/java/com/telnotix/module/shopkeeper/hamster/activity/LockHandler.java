/*
 * Handles messages for the lock activity. A what of 1 clears the drawn pattern and re-enables
 * input; any other code is ignored.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Handler;
import android.os.Message;

class LockHandler extends Handler {
	final SK_LockActivity activity;

	LockHandler(SK_LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.patternView.clearPattern();
			activity.patternView.enableInput();
			break;
		}
	}
}
