package com.telnotix.utils;

import android.util.Log;

/**
 * Logs long texts such as raw push payloads in pieces, since logcat cuts a line at about 4000
 * characters.
 */
public class LogUtils {
    /**
     * Kept well under the cut so that no piece is cut again.
     */
    static final int PIECE = 3000;

    public static void log(String text) {
        if (!DebugLog.enabled) {
            return;
        }
        // A text of 7000 characters gives pieces of 3000, 3000 and 1000; an empty text logs
        // nothing.
        for (int start = 0; start < text.length(); start += PIECE) {
            Log.i(DebugLog.tag, text.substring(start, Math.min(text.length(), start + PIECE)));
        }
    }
}
