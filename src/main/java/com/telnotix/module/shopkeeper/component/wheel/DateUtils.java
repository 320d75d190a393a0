package com.telnotix.module.shopkeeper.component.wheel;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text checks for the date pickers.
 */
public class DateUtils {

    /**
     * True when the whole text is a real date in the pattern, e.g. "2024-02-30" fails for
     * "yyyy-MM-dd". Null or empty text fails.
     */
    public static boolean isValid(String date, String pattern) {
        if (date == null || date.length() == 0) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Parsing is strict; lenient mode would roll "2024-02-30" over to March 1 and accept it.
        format.setLenient(false);
        try {
            java.text.ParsePosition position = new java.text.ParsePosition(0);
            // The index check rejects trailing text, e.g. "2024-02-01x" parses up to the x but
            // fails here.
            return format.parse(date, position) != null && position.getIndex() == date.length();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
