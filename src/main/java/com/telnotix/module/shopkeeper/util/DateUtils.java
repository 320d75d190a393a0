package com.telnotix.module.shopkeeper.util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.meltarix.android.fydj.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the shopkeeper screens: comparing picked dates, the state of a promotion period
 * and the short times shown in lists.
 */
public class DateUtils {

    /**
     * 1 when a is later than b, -1 when earlier, 0 when equal or either does not parse.
     */
    public static int compareDate(String a, String b, String format) {
        // A new SimpleDateFormat per call, since one instance is not safe to share between
        // threads.
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date da = df.parse(a);
            Date db = df.parse(b);
            // Only the sign is kept, so the result is -1, 0 or 1 however far apart the dates are.
            return Long.signum(da.getTime() - db.getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * State of the period [start, end] now: 1 not started, 2 running, 3 ended; 0 when a date
     * does not parse. Dates are "yyyy-MM-dd HH:mm" (seconds and time may be left out).
     */
    public static int getPromotionStatus(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return 0;
        }
        long now = System.currentTimeMillis();
        // Both ends are inclusive: exactly at start or at end gives 2. An end given as a bare date
        // means midnight at its beginning, so the period ends as that day starts.
        if (now < s.getTime()) {
            return 1;
        } else if (now <= e.getTime()) {
            return 2;
        }
        return 3;
    }

    private static Date parse(String text) {
        // Null or empty text counts as unparsable.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Longest format first: DateFormat.parse stops at the end of a match and ignores the rest,
        // so "yyyy-MM-dd" tried first would accept a full date-time and drop its time, and
        // "yyyy-MM-dd HH:mm" would drop the seconds.
        String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                return new SimpleDateFormat(format, Locale.getDefault()).parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Short time of a list row: "HH:mm" today, "yesterday" the day before, else the date.
     */
    public static String formatTime(String time, Resources resources) {
        Date date = parse(time);
        if (date == null) {
            // Unparsable text is shown unchanged; null shows as "".
            return time == null ? "" : time;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        // Stepping back through Calendar crosses the year: on a year's first day, yesterday is the
        // previous year's last day.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return resources.getString(R.string.sk_yesterday);
        }
        // Older dates and future dates beyond today both show as the date only.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * "date time" split into {date, time}; the time is "" when there is none.
     */
    public static String[] splitDateTime(String formattedTime) {
        String text = formattedTime == null ? "" : formattedTime.trim();
        int space = text.indexOf(' ');
        if (space < 0) {
            // No space: the whole text is the date and the time is empty.
            return new String[]{text, ""};
        }
        // Splits at the first space only; everything after it, trimmed, is the time.
        return new String[]{text.substring(0, space), text.substring(space + 1).trim()};
    }

    /**
     * Start of the period in the time part ("08:00-09:00" gives "08:00").
     */
    public static String getPeriodStart(String formattedTime) {
        // Only the time part is split, so the '-' inside the date never counts. An empty time
        // splits into {""}, giving "".
        String[] range = splitDateTime(formattedTime)[1].split("[-~]");
        return range[0].trim();
    }

    /**
     * End of the period in the time part ("08:00-09:00" gives "09:00"; the start when no range).
     */
    public static String getPeriodEnd(String formattedTime) {
        String[] range = splitDateTime(formattedTime)[1].split("[-~]");
        // trim drops spaces around the separator: "08:00 ~ 09:00" gives "09:00".
        return range[range.length - 1].trim();
    }
}
