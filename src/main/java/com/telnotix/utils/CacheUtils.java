package com.telnotix.utils;

import java.io.File;
import java.util.Locale;

/**
 * The size of the cache folder for the settings screen.
 */
public class CacheUtils {

    static long sizeOf(File file) {
        if (!file.isDirectory()) {
            // A missing path has length 0, so it counts as "0B".
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null for an unreadable folder, which then counts as 0.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * The total size of the files under the path, as "0B", "12.30KB", "4.56MB" or "1.20GB".
     */
    public static String getCacheSize(String path) {
        long size = sizeOf(new File(path));
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        // Each unit starts at 1024 of the one below, e.g. 1536 bytes gives "1.50KB" and 5242880
        // gives "5.00MB".
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
