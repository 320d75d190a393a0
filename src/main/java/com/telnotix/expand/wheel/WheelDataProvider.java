package com.telnotix.expand.wheel;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * What the settle-in pickers start from: the screen width their text size is scaled by, and the
 * row to start on.
 */
public class WheelDataProvider {
    private final Activity activity;

    public WheelDataProvider(Activity activity) {
        this.activity = activity;
    }

    public int getProvider() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Width in pixels of the default display. The wheels use it as provider for their text
        // size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * The pickers are opened without a stored choice, so they start on the first row.
     */
    public int getSelectedPosition() {
        return 0;
    }
}
