/*
 * On any message, refreshes the language list adapter and logs the second checked entry. It runs
 * on the looper of the thread that created it.
 */
package com.telnotix.module.other;

import android.os.Handler;
import android.os.Message;

import com.telnotix.utils.DebugLog;

class LanguageHandler extends Handler {
    final LanguageActivity activity;

    LanguageHandler( LanguageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.adapter.notifyDataSetChanged();
        DebugLog.info("" + activity.checked[1]);
    }
}
