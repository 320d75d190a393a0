/*
 * Timer task that calls finish() on the given WXPayEntryActivity when it runs.
 */
package com.meltarix.android.fydj.wxapi;

import java.util.TimerTask;

class WXPayFinishTask extends TimerTask{
    final WXPayEntryActivity activity;

    WXPayFinishTask(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
