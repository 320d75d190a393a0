/*
 * Holds a settable static callback and two static flags, and returns a context's Resources.
 * Callback2 declares no methods, so the stored callback is only a reference.
 */
package com.telnotix.module.shopkeeper.consts;

import android.content.Context;
import android.content.res.Resources;

public class ShopResources {
    private static Callback2 callback;
    public static final Boolean debugMode = true;
    public static boolean enabled = false;

    public static void setCallback(Callback2 c) {
        callback = c;
    }

    public static Resources getResources(Context ctx) {
        return ctx.getResources();
    }

    public static interface Callback2 {
    }

}
