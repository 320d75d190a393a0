/*
 * Base for the home page sections: it holds the activity, caches the screen's shorter side and
 * runs the initViews hook from its constructor.
 */
package com.telnotix.module.home.section;

import android.app.Activity;

import java.util.ArrayList;

public abstract class BaseSection<T> {
    protected Activity activity;
    protected int screenSize;

    public BaseSection(Activity activity) {
        this.activity = activity;
        this.screenSize = getScreenSize();
        // initViews runs before the subclass constructor body and field initializers. A subclass
        // field assigned in initViews must therefore have no initializer, or the initializer would
        // overwrite it.
        initViews();
    }

    //init UI
    protected void initViews() {

    }

    /*
    Items shown by this section
     */
    public ArrayList<T> data;

    public int getScreenSize() {
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        return Math.min(width, height);
    }
}
