package com.telnotix.module.dispatch.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the time online sent by the timer task (message 0, obj = elapsed milliseconds) as
 * "(HH:mm:ss)".
 */
class MainTimeHandler extends Handler {

    final DispatchMainActivity activity;

    MainTimeHandler(DispatchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // obj must be a Long; any other type, or null, throws here. eightHoursMillis is
            // subtracted before timeFormat turns the value into a clock time.
            long elapsed = (Long) msg.obj;
            activity.tvReceiveOrderTime.setText("(" + activity.timeFormat.format(elapsed - activity.eightHoursMillis) + ")");
        }
    }
}
