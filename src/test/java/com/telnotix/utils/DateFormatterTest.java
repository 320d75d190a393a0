/*
 * Checks DateFormatter's countdown text between two timestamps, the one-second clock step and date
 * re-formatting.
 */
package com.telnotix.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The promotion countdowns: time left as text, and the ticking clock.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class DateFormatterTest {

    @Test
    public void countdownTextAndClock() {
        // A gap of 1 day 1:02:03 prints as the prefix, then the day count with the suffix, then
        // HH:mm:ss.
        assertEquals("left 1d01:02:03",
                DateFormatter.getCountdownText("2026/01/01 00:00:00", "2026/01/02 01:02:03", "left ", "d"));
        // Under one day no day part is printed, and the end may use dashes instead of slashes.
        assertEquals("00:00:05", DateFormatter.getCountdownText("2026/01/01 00:00:00", "2026-01-01 00:00:05", "", "d"));
        // An end before the start gives "0".
        assertEquals("0", DateFormatter.getCountdownText("2026/01/02 00:00:00", "2026-01-01", "", "d"));
        assertEquals("2026/01/01 00:00:00", DateFormatter.nextSecond("2025/12/31 23:59:59"));
        assertEquals("2026.03.05", DateFormatter.formatDate("2026-03-05", "yyyy.MM.dd"));
    }
}
