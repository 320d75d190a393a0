package com.telnotix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in users' avatars, one file per user id in the app's files folder, with the decoded
 * bitmaps kept in memory until clear(). Saving and downloading report to the given handler with
 * obj "save_profile_succeed" / "down_profile_succeed" (what 1).
 */
public class AvatarCache {
    private static AvatarCache instance;

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    /**
     * Synchronized so that two threads asking at once get the same instance.
     */
    public static synchronized AvatarCache getInstance() {
        if (instance == null) {
            instance = new AvatarCache();
        }
        return instance;
    }

    File avatarFile(String id) {
        File dir = new File(x.app().getFilesDir(), "avatar");
        // Called on every lookup so the folder exists before a write. Its result is ignored, since
        // it is false when the folder is already there.
        dir.mkdirs();
        return new File(dir, id + ".jpg");
    }

    public boolean hasAvatar(String id) {
        return avatarFile(id).exists();
    }

    /**
     * The user's avatar, or null when none is stored.
     */
    public synchronized Bitmap getAvatar(String id) {
        Bitmap bitmap = bitmaps.get(id);
        // A file that does not decode gives null and caches nothing, so the next call tries again.
        if (bitmap == null && hasAvatar(id)) {
            bitmap = BitmapFactory.decodeFile(avatarFile(id).getPath());
            if (bitmap != null) {
                bitmaps.put(id, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Forgets the decoded bitmaps, so the next getAvatar reads the files again.
     */
    public synchronized void clear() {
        // The files stay on disk; only the memory copies go.
        bitmaps.clear();
    }

    public void saveAvatar(Bitmap bitmap, String id, Handler handler) throws IOException {
        // The memory copy is not replaced here, so getAvatar keeps returning the old bitmap until
        // clear().
        FileOutputStream out = new FileOutputStream(avatarFile(id));
        try {
            // JPEG at quality 90. The stream is closed even when compress throws, and in that case
            // no message is sent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        Message message = handler.obtainMessage(1, "save_profile_succeed");
        handler.sendMessage(message);
    }

    public void downloadAvatar(String url, String id, Handler handler) {
        RequestParams params = new RequestParams(url);
        // xUtils writes the download straight into the avatar file. As with saving, the memory
        // copy stays until clear().
        params.setSaveFilePath(avatarFile(id).getPath());
        x.http().get(params, new DownloadCallback(handler));
    }

    static class DownloadCallback implements Callback.CommonCallback<File> {
        final Handler handler;

        DownloadCallback(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onSuccess(File result) {
            handler.sendMessage(handler.obtainMessage(1, "down_profile_succeed"));
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Failures are only logged; the handler never hears of them.
            DebugLog.error("avatar download failed: " + ex);
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
