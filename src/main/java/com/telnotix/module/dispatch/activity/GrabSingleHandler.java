package com.telnotix.module.dispatch.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 reloads the grab list at the last location fix, without the loading dialog.
 */
class GrabSingleHandler extends Handler {

    final DispatchGrabSingleActivity activity;

    /**
     * Created with the creating thread's looper, so messages are handled on that thread.
     */
    GrabSingleHandler(DispatchGrabSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message is ignored.
        if (msg.what == 1) {
            activity.dataModel.fetchGrabListAt(activity.location, false);
        }
    }
}
