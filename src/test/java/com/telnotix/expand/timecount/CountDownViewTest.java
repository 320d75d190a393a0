/*
 * Checks CountDownView's text. setTime formats a duration given in milliseconds, and start counts
 * it down on the main looper one second at a time, stopping at zero.
 */
package com.telnotix.expand.timecount;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * The promotion countdown on the goods page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownViewTest {

    @Test
    public void countsDownEachSecondAndStopsAtZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownView view = new CountDownView(activity, null);
        TextView text = (TextView) view.getChildAt(0);

        // 90061000 ms is 86400000 + 3600000 + 60000 + 1000, which is 1 day, 1 hour, 1 minute and 1
        // second, so the day count comes before the HH:mm:ss part.
        view.setTime(90061000L);
        assertEquals("1 day(s) 01:01:01", text.getText().toString());

        view.setTime(3000L);
        view.start();
        // One second of looper time takes the count from 3 s down to 2 s.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:02", text.getText().toString());
        // Five more seconds go past the end, and the text holds at zero instead of going negative.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:00", text.getText().toString());
    }
}
