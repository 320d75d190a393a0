package com.telnotix.module.shopkeeper.hamster.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Plain base for shopkeeper screens that read their own session: it only keeps the resources.
 */
public class SK_BaseActivity extends Activity {
    public Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
    }
}
