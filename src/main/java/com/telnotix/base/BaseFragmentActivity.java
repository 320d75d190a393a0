package com.telnotix.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meltarix.android.fydj.TelnoTixApplication;

/**
 * Base for the screens that host fragments: the application object and the resources.
 */
public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Named application and res here; both are set only in onCreate.
     */
    public TelnoTixApplication application;
    public Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res = getResources();
        application = (TelnoTixApplication) getApplication();
    }
}
