/*
 * Background thread that measures the cache folder and posts the size text to the settings
 * activity's cacheHandler. If the lookup throws, it posts an empty string, so the handler always
 * receives a non-null obj.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Message;

import com.telnotix.module.shopkeeper.util.FileSizeUtil;

class SettingCacheSizeThread extends Thread {
    final SK_SettingActivity activity;

    SettingCacheSizeThread(SK_SettingActivity sK_SettingActivity) {
        this.activity = sK_SettingActivity;
    }

    public void run() {
        Message message = new Message();
        try {
            String cachesize = FileSizeUtil.getFileSize("sdcard/Android/data/com.meltarix.android.cityo2o/cache");
            message.obj = cachesize;
        }
        catch(Exception cacheSizeError) {
            message.obj = "";
        }

        this.activity.cacheHandler.sendMessage(message);
    }
}
