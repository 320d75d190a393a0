/*
 * Turns null or empty strings into "" and negative longs into 0 for the model factories.
 */
package com.telnotix.module.dispatch.model;

import android.text.TextUtils;

/**
 * 空值兜底：空字符串统一转为空串，负数统一转为 0。
 */
public class ValueUtils {

    public static String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static long clampNonNegative(long value) {
        return value < 0 ? 0 : value;
    }
}
