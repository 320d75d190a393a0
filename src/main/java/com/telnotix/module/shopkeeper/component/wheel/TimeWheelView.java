/*
 * Builds an hour-and-minute picker from the wheels in a given view, hiding the year, month and day
 * wheels, and formats the chosen time as HH:mm. setTime must run before formatTime, because it
 * looks up the wheels and gives them adapters. textSizeBase should be set before setTime, because
 * the text size comes from it.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import android.view.View;

import com.telnotix.module.shopkeeper.util.AppLogger;
import com.meltarix.android.fydj.R;

public class TimeWheelView {

    private WheelTimeView yearWheel;
    private WheelTimeView monthWheel;
    private WheelTimeView dayWheel;
    private WheelTimeView hourWheel;
    private WheelTimeView minuteWheel;
    private View rootView;

    public void setView(View view) {
        rootView = view;
    }

    public TimeWheelView(View view) {
        rootView = view;
        setView(view);

    }

    public int textSizeBase;


    public void setTime(int hour, int min) {

        yearWheel = (WheelTimeView) rootView.findViewById(R.id.year);
        monthWheel = (WheelTimeView) rootView.findViewById(R.id.month);
        dayWheel = (WheelTimeView) rootView.findViewById(R.id.day);
        hourWheel = (WheelTimeView) rootView.findViewById(R.id.hour);
        minuteWheel = (WheelTimeView) rootView.findViewById(R.id.min);

        yearWheel.setVisibility(View.GONE);
        monthWheel.setVisibility(View.GONE);
        dayWheel.setVisibility(View.GONE);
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

        // Integer division comes first, so a base of 1080 gives 10*3 = 30, and any base below 100
        // gives 0.
        int leftsize =  textSizeBase/100*3;
        AppLogger.error("===textSize===="+leftsize);
        // The hidden date wheels are sized too, so the view must hold all five wheel ids.
        dayWheel.TEXT_SIZE = leftsize;
        monthWheel.TEXT_SIZE = leftsize;
        yearWheel.TEXT_SIZE = leftsize;
        hourWheel.TEXT_SIZE = leftsize;
        minuteWheel.TEXT_SIZE = leftsize;

    }

    /**
     * Each part below 10 gets a leading zero, so 9 and 5 give 09:05.
     */
    public String formatTime() {
        StringBuffer sb = new StringBuffer();
        sb.append((hourWheel.getCurrentItem() < 10 ? "0" + hourWheel.getCurrentItem() : hourWheel.getCurrentItem())).append(":")
                .append((minuteWheel.getCurrentItem() < 10 ? "0" + minuteWheel.getCurrentItem() : minuteWheel.getCurrentItem()));

        return sb.toString();
    }


}
