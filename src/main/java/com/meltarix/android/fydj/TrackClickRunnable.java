/*
 * A Runnable that CustomPushHandler posts to the main thread for custom messages. It logs the call
 * and reports a click on the message through UTrack, using the handler's application context.
 */
package com.meltarix.android.fydj;

import com.telnotix.utils.DebugLog;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class TrackClickRunnable implements Runnable {
    final CustomPushHandler pushHandler;
    final UMessage message;

    TrackClickRunnable(CustomPushHandler handler, UMessage m) {
        this.pushHandler = handler;
        this.message = m;
    }

    @Override
    public void run() {
        DebugLog.error("===dealWithCustomMessage===");
        UTrack.getInstance(pushHandler.application.getApplicationContext()).trackMsgClick(message);
    }
}
