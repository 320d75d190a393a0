package com.telnotix.module.goods.view;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp-to-pixel conversion.
 */
public class DisplayUtils {

    /** A covered height above this many dp means the soft keyboard is up. */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    /**
     * Rounded to the nearest pixel, e.g. 10 dp at density 1.5 gives 15 px.
     */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up, e.g. 3 dp at density 1.5 is 4.5, giving 5
        // px.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 0 when the system has no status bar height resource.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing resource, so only a positive id is looked up.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getKeyboardThreshold(Context context) {
        // 100 dp at density 2 gives a threshold of 200 px.
        return dip2px(context, KEYBOARD_MIN_HEIGHT_DP);
    }
}
