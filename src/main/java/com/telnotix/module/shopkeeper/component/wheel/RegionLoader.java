package com.telnotix.module.shopkeeper.component.wheel;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Reads the screen width the wheels scale their text size from (textSizeBase).
 */
public class RegionLoader {
    private final Activity activity;

    public RegionLoader(Activity activity) {
        this.activity = activity;
    }

    public int getData() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width of the whole default display in px, not of any view.
        return metrics.widthPixels;
    }
}
