package com.telnotix.utils;

import android.content.Context;
import android.content.Intent;

/**
 * An Intent for opening one of the app's own screens; it tells the screen which one opened it
 * (extra "activity_name").
 */
public class ActivityIntent extends Intent {

    public ActivityIntent() {
        super();
    }

    public ActivityIntent(Context context, Class<?> cls) {
        super(context, cls);
        // The opener's full class name. The no-argument constructor does not set this extra.
        putExtra("activity_name", context.getClass().getName());
    }
}
