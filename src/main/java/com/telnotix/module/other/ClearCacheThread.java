/*
 * Background job that deletes the files in the cache directory and clears browse history through
 * BrowseDbHelper. It then reports the new cache size to the setting activity's cacheHandler.
 */
package com.telnotix.module.other;

import android.os.Message;

import com.telnotix.base.BrowseDbHelper;
import com.telnotix.utils.CacheUtils;
import com.telnotix.utils.FileUtils;

/**
 * 清除缓存
 */

class ClearCacheThread extends Thread {

    final ClearCacheListener listener;

    ClearCacheThread(ClearCacheListener listener) {
        this.listener = listener;
    }

    public void run() {
        Message msg = new Message();
        try {
            // 文件缓存清除
            FileUtils
                    .deleteFiles("sdcard/Android/data/com.meltarix.android.fydj/cache", false);
            // 浏览记录清除
            BrowseDbHelper browseHelper = new BrowseDbHelper(listener.settingActivity);
            browseHelper.clear();
            // The size is measured after deleting, so the reported value is what remained.
            msg.obj = CacheUtils
                    .getCacheSize("sdcard/Android/data/com.meltarix.android.fydj/cache");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message is sent even on failure; obj is null if the exception came before the size
        // was read.
        listener.settingActivity.cacheHandler.sendMessage(msg);
    }
}
