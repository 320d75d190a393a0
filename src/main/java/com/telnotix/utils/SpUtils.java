package com.telnotix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Reads and writes values in the app's private preference files: (context, file, key[, value or
 * default]). Objects are stored as the Base64 text of their serialized form.
 */
public class SpUtils {

    private static SharedPreferences prefs(Context context, String file) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "".
     */
    public static String getString(Context context, String file, String key) {
        return prefs(context, file).getString(key, "");
    }

    public static void putString(Context context, String file, String key, String value) {
        // commit writes to disk before returning and blocks the calling thread; the value can be
        // read back at once.
        prefs(context, file).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return prefs(context, file).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String file, String key, int defValue) {
        return prefs(context, file).getInt(key, defValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String file, String key, long defValue) {
        return prefs(context, file).getLong(key, defValue);
    }

    public static void putLong(Context context, String file, String key, long value) {
        prefs(context, file).edit().putLong(key, value).commit();
    }

    /**
     * Stores the object's serialized form; a null object is stored too and reads back as null.
     */
    public static void putObject(Context context, String file, String key, Object object) {
        // The object and everything it holds must be Serializable; otherwise writeObject throws
        // NotSerializableException, an IOException caught below, and the old stored value stays.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // Preferences hold only strings and primitives, hence the object goes in as Base64
            // text.
            String text = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            prefs(context, file).edit().putString(key, text).commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored under the key or the stored text does not read back.
     */
    public static Object getObject(Context context, String file, String key) {
        String text = prefs(context, file).getString(key, "");
        // A missing key reads as "", which is taken as nothing stored.
        if (text.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
