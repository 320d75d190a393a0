/*
 * Measures the size of the cache directory off the main thread and hands the result to the setting
 * activity's cacheHandler in a Message.
 */
package com.telnotix.module.other;

import android.os.Message;

import com.telnotix.utils.CacheUtils;

class CacheSizeThread extends Thread{
    final SettingActivity activity;
    CacheSizeThread(SettingActivity activity){
        this.activity = activity;

    }

    public void run() {
        Message cacheMsg = new Message();
        try {
            cacheMsg.obj = CacheUtils
                    .getCacheSize("sdcard/Android/data/com.meltarix.android.fydj/cache");
        } catch (Exception e) {
        }
        // If the size lookup throws, the message is still sent, with obj left null.
        activity.cacheHandler.sendMessage(cacheMsg);
    }
}
