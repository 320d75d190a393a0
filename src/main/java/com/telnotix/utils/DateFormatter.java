package com.telnotix.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the lists and the countdowns. The countdown clocks keep their "now" as text in the
 * "yyyy/MM/dd HH:mm:ss" form and move it on one second per tick.
 */
public class DateFormatter {

    static final String CLOCK_FORMAT = "yyyy/MM/dd HH:mm:ss";
    private static final String[] FORMATS = {CLOCK_FORMAT, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd", "yyyy.MM.dd"};

    /**
     * Reads a date in any of the server's forms, or a Unix time in seconds or milliseconds; null
     * when it is none of them.
     */
    static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        text = text.trim();
        // Nine to thirteen digits are an epoch time: up to 10 digits count as seconds and are
        // multiplied by 1000, while 11 to 13 digits are already milliseconds.
        if (text.matches("\\d{9,13}")) {
            long value = Long.parseLong(text);
            return new Date(text.length() > 10 ? value : value * 1000);
        }
        // parse ignores trailing text, so the forms with a time come first. Otherwise a date-only
        // form would match and drop the time.
        for (String format : FORMATS) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            // Strict parsing refuses a month 13 or a day 32 instead of rolling it over into the
            // next month.
            dateFormat.setLenient(false);
            try {
                return dateFormat.parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /**
     * The date in the given pattern; text that is no date is returned as it is.
     */
    public static String formatDate(String date, String pattern) {
        Date parsed = parse(date);
        // Unreadable text, null or empty included, comes back unchanged.
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.US).format(parsed);
    }

    /**
     * A message time as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(String time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * The clock text one second later.
     */
    public static String nextSecond(String now) {
        Date parsed = parse(now);
        if (parsed == null) {
            // An unreadable clock restarts from the device's current time.
            parsed = new Date();
        }
        // Always written in CLOCK_FORMAT, so the next tick reads it back with the first form.
        return new SimpleDateFormat(CLOCK_FORMAT, Locale.US).format(new Date(parsed.getTime() + 1000));
    }

    /**
     * The time left from now to end as prefix + days + dayUnit + "HH:mm:ss" (the days only when
     * there are any), or "0" once the end has passed.
     */
    public static String getCountdownText(String now, String end, String prefix, String dayUnit) {
        Date from = parse(now);
        Date to = parse(end);
        // An unreadable time, or an end equal to or before now, gives "0".
        if (from == null || to == null || !to.after(from)) {
            return "0";
        }
        long seconds = (to.getTime() - from.getTime()) / 1000;
        long days = seconds / 86400;
        // e.g. 90061 seconds gives 1 day, so the result is prefix + "1" + dayUnit + "01:01:01".
        String clock = String.format(Locale.US, "%02d:%02d:%02d", (seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60);
        return prefix + (days > 0 ? days + dayUnit : "") + clock;
    }

    /**
     * Milliseconds from the current time to the end, 0 when the end has passed or is no date.
     */
    public static long getRemainingMillis(String end) {
        Date to = parse(end);
        if (to == null) {
            return 0;
        }
        // Clamped so a passed end gives 0 rather than a negative value.
        return Math.max(0, to.getTime() - System.currentTimeMillis());
    }

    /**
     * The time left until the end as "Nd HH:mm:ss", or "" when none is left.
     */
    public static String formatRemainingTime(String end) {
        long millis = getRemainingMillis(end);
        // Under one second left still passes and prints "0d 00:00:00"; only an exact 0 gives "".
        if (millis <= 0) {
            return "";
        }
        long seconds = millis / 1000;
        // The days always show, even when 0, e.g. 3661000 ms gives "0d 01:01:01".
        return String.format(Locale.US, "%dd %02d:%02d:%02d", seconds / 86400, (seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
