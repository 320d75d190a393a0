package com.telnotix.module.shopkeeper.util;

import java.io.File;

/**
 * Empties a cache directory.
 */
public class CacheCleaner {

    /**
     * Deletes every file under the path (sub-directories too); the directory itself goes as well
     * when deleteDir is true. A missing path does nothing.
     */
    public static void deleteFiles(String path, boolean deleteDir) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // listFiles is null when the path is missing or is not a directory; nothing is deleted
        // then.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Sub-directories are always removed, whatever deleteDir is, because
                    // File.delete only removes an empty directory.
                    deleteFiles(file.getPath(), true);
                } else {
                    file.delete();
                }
            }
        }
        if (deleteDir) {
            dir.delete();
        }
    }
}
