package com.telnotix.utils;

import java.io.File;

/**
 * Deleting folders on the storage.
 */
public class FileUtils {
    /**
     * Deletes everything under the path; the folder itself too when deleteThisPath is set.
     */
    public static void deleteFiles(String path, boolean deleteThisPath) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because File.delete fails on a folder that still holds
                    // entries.
                    deleteFiles(child.getPath(), true);
                }
            }
        }
        // A plain file given as path is deleted even with deleteThisPath off; only a folder is
        // kept.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }
}
