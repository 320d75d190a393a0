package com.telnotix.module.dispatch.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task that posts a refresh message for the grab-single list.
 */
class GrabSingleRefreshTimerTask extends TimerTask {

    final DispatchGrabSingleActivity activity;

    GrabSingleRefreshTimerTask(DispatchGrabSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // run() executes on the timer's thread, so it only posts message 1 to the handler instead
        // of touching views here.
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
