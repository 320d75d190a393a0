/*
 * Thread that waits 800 ms and then posts a message carrying the given code to the activity's
 * handler, so the drawn pattern stays on screen briefly before the handler reacts.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Message;

class SetLockMessageThread extends Thread {
    final SK_SetLockActivity activity;
    final int what;

    SetLockMessageThread(SK_SetLockActivity sK_SetLockActivity, int i) {
        this.activity = sK_SetLockActivity;
        this.what = i;
    }

    public void run() {
        try {
            sleep(800);
        }
        catch(InterruptedException e) {
            e.printStackTrace();
        }
        Message msg = Message.obtain(this.activity.handler);
        msg.what = this.what;
        this.activity.handler.sendMessage(msg);
    }
}
