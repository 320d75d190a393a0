package com.telnotix.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked or cropped image's Uri.
 */
public class UriUtils {
    /**
     * A file: Uri gives its path; a content: Uri the media store's data column, or null when the
     * provider has none.
     */
    public static String getPath(Context context, Uri uri) {
        // equalsIgnoreCase on the constant keeps a null scheme from throwing; such a Uri goes to
        // the query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // The resolver may return a null cursor, for an unknown provider for example.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is read.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed whether or not it had a row.
            cursor.close();
        }
        return path;
    }
}
