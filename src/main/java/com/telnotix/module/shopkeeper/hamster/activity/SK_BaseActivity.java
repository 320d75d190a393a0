package com.telnotix.module.shopkeeper.hamster.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Plain base for shopkeeper screens that read their own session: the resources, a top-bar hook and
 * whether the screen has been paused yet.
 */
public class SK_BaseActivity extends Activity {
    public Resources resources;
    /**
     * True until the screen is first paused.
     */
    boolean refreshing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here so subclasses read their strings through resources.
        resources = getResources();
    }

    public void initTopView() { }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set after super, so isRefreshing turns false from the first pause on and never turns
        // back.
        refreshing = false;
    }
}
