package com.telnotix.utils;

import android.util.Base64;

/**
 * Base64 text of an image's bytes for the JSON body of an upload, on one line.
 */
public class Base64Encoder {
    public static String encode(byte[] data) {
        // NO_WRAP keeps the text free of line breaks, which DEFAULT would insert every 76
        // characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
