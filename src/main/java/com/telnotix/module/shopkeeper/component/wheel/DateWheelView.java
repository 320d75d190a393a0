/*
 * Builds a date picker, with optional hour and minute wheels, from wheels found in a given view,
 * and formats the chosen values as text. setCurrentDate must run before formatDateTime, because it
 * looks up the wheels and gives them adapters. textSizeBase should be set before that call,
 * because the wheel text size comes from it. YearChangeListener and MonthChangeListener then keep
 * the day count in step by reading yearWheel, monthWheel, dayWheel and the static minYear
 * directly.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import android.view.View;

import com.telnotix.module.shopkeeper.util.AppLogger;
import com.meltarix.android.fydj.R;

import java.util.Arrays;
import java.util.List;

public class DateWheelView {

    WheelTimeView yearWheel;
    WheelTimeView monthWheel;
    WheelTimeView dayWheel;
    private WheelTimeView hourWheel;
    private WheelTimeView minuteWheel;
    private View rootView;
    private boolean showTime;


    public void setView(View view) {
        rootView = view;
    }

    public static void setMinYear(int minYear) {
        DateWheelView.minYear = minYear;
    }

    public static void setMaxYear(int maxYear) {
        DateWheelView.maxYear = maxYear;
    }

    public DateWheelView(View view) {
        rootView = view;
        showTime = false;
        setView(view);
    }

    public DateWheelView(View view, boolean showTime) {
        rootView = view;
        this.showTime = showTime;
        setView(view);
    }

    /**
     * Static, so every instance and both listeners share the lower bound last set by
     * setCurrentDate; a year-wheel item plus this value gives the year.
     */
    static int minYear = 1990;
    private static int maxYear = 2100;

    public int textSizeBase;

    public void setCurrentDate(int year, int month, int day, int hour, int min) {

        // The year wheel spans ten years either side, so for 2024 it shows 2014 to 2034, with 2024
        // at item 10.
        setMinYear(year - 10);
        setMaxYear(year + 10);

        // Month numbers, as strings, that have 31 and 30 days; any other month is February. Both
        // listeners get these same lists.
        String month1[] = {"1", "3", "5", "7", "8", "10", "12"};
        String month2[] = {"4", "6", "9", "11"};
        List<String> nums1 = Arrays.asList(month1);
        List<String> nums2 = Arrays.asList(month2);


        yearWheel = (WheelTimeView) rootView.findViewById(R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(minYear, maxYear));
        yearWheel.setCyclic(true);
        yearWheel.setLabel("年");
        yearWheel.setCurrentItem(year - minYear);

        monthWheel = (WheelTimeView) rootView.findViewById(R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");
        // month is zero-based: it is used directly as the item index, and as month + 1 when
        // choosing the day count; day is one-based, so it becomes item day - 1.
        monthWheel.setCurrentItem(month);

        dayWheel = (WheelTimeView) rootView.findViewById(R.id.day);
        dayWheel.setCyclic(true);
        dayWheel.setLabel("日");

        // February gets 29 days when year is divisible by 4 but not by 100, or divisible by 400,
        // so 2000 gets 29 and 2100 gets 28.
        if (nums1.contains(String.valueOf(month + 1)))
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        else if (nums2.contains(String.valueOf(month + 1)))
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        else if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
            dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
        else
            dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        dayWheel.setCurrentItem(day - 1);

        hourWheel = (WheelTimeView) rootView.findViewById(R.id.hour);
        minuteWheel = (WheelTimeView) rootView.findViewById(R.id.min);
        if (showTime) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);

            hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
            hourWheel.setCyclic(true);
            hourWheel.setLabel("时");
            hourWheel.setCurrentItem(hour);

            minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
            minuteWheel.setCyclic(true);
            minuteWheel.setLabel("分");
            minuteWheel.setCurrentItem(min);
        } else {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
        }

        YearChangeListener yearListener = new YearChangeListener(this,nums1,nums2);
        MonthChangeListener monthListener = new MonthChangeListener(this,nums1,nums2);

        yearWheel.addChangingListener(yearListener);
        monthWheel.addChangingListener(monthListener);

        // textSizeBase/100 is integer division done first, so a base of 1080 gives 10*2.5 = 25
        // with time shown and 10*3 = 30 without; any base below 100 gives 0.
        int leftsize = 0;
        if (showTime) {
            leftsize =  (int) (textSizeBase/100*2.5);
        }else{
            leftsize =  textSizeBase/100*3;
        }
        AppLogger.error("===textSize===="+leftsize);
        dayWheel.TEXT_SIZE = leftsize;
        monthWheel.TEXT_SIZE = leftsize;
        yearWheel.TEXT_SIZE = leftsize;
        hourWheel.TEXT_SIZE = leftsize;
        minuteWheel.TEXT_SIZE = leftsize;
    }

    /**
     * Gives yyyy-MM-dd, or yyyy-MM-dd HH:mm:00 with time shown; month and day items are zero-based
     * and padded to two digits, so month item 2 and day item 4 in 2024 give 2024-03-05.
     */
    public String formatDateTime() {
        StringBuffer sb = new StringBuffer();
        String month = "";
        if (monthWheel.getCurrentItem() + 1 > 9) {
            month = (monthWheel.getCurrentItem() + 1) + "";
        } else {
            month = "0" + (monthWheel.getCurrentItem() + 1);
        }
        String day = "";
        if (dayWheel.getCurrentItem() + 1 > 9) {
            day = (dayWheel.getCurrentItem() + 1) + "";
        } else {
            day = "0" + (dayWheel.getCurrentItem() + 1);
        }

        if (!showTime) {
            sb.append((yearWheel.getCurrentItem() + minYear)).append("-").append(month).append("-").append(day);
        } else {
            sb.append((yearWheel.getCurrentItem() + minYear)).append("-").append(month).append("-").append(day).append(" ")
                    .append((hourWheel.getCurrentItem() < 10 ? "0" + hourWheel.getCurrentItem() : hourWheel.getCurrentItem())).append(":")
                    .append((minuteWheel.getCurrentItem() < 10 ? "0" + minuteWheel.getCurrentItem() : minuteWheel.getCurrentItem())).append(":")
                    .append("00");
        }
        return sb.toString();
    }

}
