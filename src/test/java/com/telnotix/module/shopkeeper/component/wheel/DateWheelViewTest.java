package com.telnotix.module.shopkeeper.component.wheel;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import com.meltarix.android.fydj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The shopkeeper's date picker: turning the month wheel refits the days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateWheelViewTest {

    @Test
    public void monthChangeRefitsDaysAndKeepsTheDayInRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        // The picker finds its wheels by these ids under the root, so all five are added even
        // though only the date is checked.
        for (int id : new int[]{R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min}) {
            WheelTimeView wheel = new WheelTimeView(activity, null);
            wheel.setId(id);
            root.addView(wheel);
        }
        DateWheelView picker = new DateWheelView(root);
        // The month is 0-based: 0 is January.
        picker.setCurrentDate(2024, 0, 31, 0, 0);
        assertEquals("2024-01-31", picker.formatDateTime());

        picker.monthWheel.setCurrentItem(1);
        // 2024 is a leap year: February gets 29 days, and day 31 is pulled down to 29.
        assertEquals(29, picker.dayWheel.adapter.getItemsCount());
        assertEquals("2024-02-29", picker.formatDateTime());

        // Item 12 lands on January, so the month wheel wraps. The day stays at the clamped 29,
        // while the wheel again offers 31 days.
        picker.monthWheel.setCurrentItem(12);
        assertEquals("2024-01-29", picker.formatDateTime());
        assertEquals(31, picker.dayWheel.adapter.getItemsCount());
    }
}
