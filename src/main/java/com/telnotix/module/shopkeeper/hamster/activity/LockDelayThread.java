/*
 * Sleeps 800 ms on its own thread, then sends what 1 to the lock activity's handler, which clears
 * the pattern. An interrupt only ends the wait early.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Message;

class LockDelayThread extends Thread {
	final SK_LockActivity activity;

	LockDelayThread(SK_LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(800);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		Message msg = Message.obtain(activity.handler);
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
