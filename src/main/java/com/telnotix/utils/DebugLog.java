/*
 * Thin wrappers over Android's Log that add the calling class and method to every message, under
 * one shared tag and one global switch.
 */
package com.telnotix.utils;

import android.util.Log;

/** 日志工具
 *
 */
public class DebugLog {

    public static boolean enabled = true;//日志开关
    public static String tag = "示例商城";//公有TAG

    public static void debug(String message) {
        if (enabled)
            Log.d(tag, withCallerInfo(message));
    }

    public static void info(String message) {
        if (enabled)
            Log.i(tag, withCallerInfo(message));
    }

    public static void error(String message) {
        if (enabled)
            Log.e(tag, withCallerInfo(message));
    }

    protected static String withCallerInfo(String message) {
        // Frame 0 is this method and frame 1 is debug, info or error, so frame 2 is the code that
        // called the wrapper.
        StackTraceElement ste = new Throwable().fillInStackTrace().getStackTrace()[2];
        return ste.getClassName() + "." + ste.getMethodName() + "(): " + message;
    }
}
