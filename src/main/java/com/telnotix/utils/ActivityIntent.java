package com.telnotix.utils;

import android.content.Context;
import android.content.Intent;

/**
 * An Intent for opening one of the app's own screens.
 */
public class ActivityIntent extends Intent {

    public ActivityIntent() {
        super();
    }

    public ActivityIntent(Context context, Class<?> cls) {
        super(context, cls);
    }
}
