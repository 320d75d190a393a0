package com.telnotix.module.other;

import android.os.Handler;
import android.os.Message;

class SettingMessageHandler extends Handler{
    final SettingActivity activity;
    SettingMessageHandler(SettingActivity activity){
        this.activity = activity;

    }

    /**
     * msg.obj may be null; the cache threads leave it null if the size lookup fails.
     */
    public void handleMessage(Message msg) {
        if (msg.obj == null) {
            return;
        }
        activity.cacheSizeView.setText(msg.obj.toString());
    }
}
