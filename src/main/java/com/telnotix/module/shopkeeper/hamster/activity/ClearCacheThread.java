/*
 * Background thread that empties the cache folder, measures what is left and posts that size text
 * to the settings activity's cacheHandler, which it reaches through the listener that started it.
 * The file work stays off the UI thread, and any failure sends an empty string instead of a size.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Message;

import com.telnotix.module.shopkeeper.util.CacheCleaner;
import com.telnotix.module.shopkeeper.util.FileSizeUtil;

class ClearCacheThread extends Thread {
    final SettingClearCacheListener listener;

    ClearCacheThread(SettingClearCacheListener settingClearCacheListener) {
        this.listener = settingClearCacheListener;
    }

    public void run() {
        Message message = new Message();
        try {
            CacheCleaner.deleteFiles("sdcard/Android/data/com.meltarix.android.cityo2o/cache", false);
            String cachesize = FileSizeUtil.getFileSize("sdcard/Android/data/com.meltarix.android.cityo2o/cache");
            message.obj = cachesize;
        }
        catch(Exception cacheSizeError) {
            message.obj = "";
        }

        this.listener.activity.cacheHandler.sendMessage(message);
    }
}
