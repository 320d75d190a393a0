/*
 * A horizontal layout holding one text view that shows a remaining duration. setTime stores the
 * value and shows it. start runs a one-second CountDownTimer from the stored value, which rewrites
 * the text on each tick and sets it to zero at the end. Detaching the view cancels the timer.
 */
package com.telnotix.expand.timecount;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

import java.util.Locale;

/**
 * Shows the time left as "d day(s) hh:mm:ss" and counts it down once a second after start();
 * it stops at 00:00:00.
 */
public class CountDownView extends LinearLayout {

    private final TextView timeText;
    private long remainingMillis;
    private CountDownTimer timer;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        timeText = new TextView(context);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Time left in milliseconds.
     */
    public void setTime(long millis) {
        // Negative input is clamped to zero, so the text never shows a negative time.
        remainingMillis = Math.max(0, millis);
        showTime();
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        // The old timer is cancelled first so that two timers never write the same text. Counting
        // starts from the last tick's value, so calling start again after a cancel resumes from
        // there.
        timer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                showTime();
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                showTime();
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void showTime() {
        long seconds = remainingMillis / 1000;
        // Example: 90061000 ms is 90061 s, which is 1 day, 1 hour, 1 minute and 1 second, shown as
        // the day string with 01:01:01. Under one day, only the clock shows.
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // Locale.US keeps the digits ASCII whatever the device language.
        String clock = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        timeText.setText(days > 0 ? getResources().getString(R.string.widgets_countdown_days, days, clock) : clock);
    }
}
