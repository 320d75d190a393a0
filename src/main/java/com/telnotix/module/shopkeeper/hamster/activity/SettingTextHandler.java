package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Writes the cache size from a worker thread into the text view on the handler's thread.
 */
class SettingTextHandler extends Handler {
    final SK_SettingActivity activity;

    SettingTextHandler(SK_SettingActivity sK_SettingActivity) {
        this.activity = sK_SettingActivity;
    }

    public void handleMessage(Message msg) {
        // msg.obj is never null: SettingCacheSizeThread and ClearCacheThread send "" when
        // the size lookup failed.
        this.activity.cacheSizeText.setText(msg.obj.toString());
    }
}
