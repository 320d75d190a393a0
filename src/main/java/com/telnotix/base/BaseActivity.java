package com.telnotix.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * Base for the customer and courier screens: holds the application object, the resources and the
 * title bar, and offers the keyboard and page-closing helpers the screens share.
 */
public class BaseActivity extends Activity {
    /**
     * Null until onCreate of this class has run; subclasses read it only after super.onCreate.
     */
    public TelnoTixApplication sessionManager;
    public Resources AppResources;
    public TelnoTixTopView topView;
    /**
     * Stays true until the first onPause, so a screen can tell its first display from a return.
     */
    boolean refreshing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppResources = getResources();
        // The cast holds only while TelnoTixApplication is the app's application class; otherwise
        // every screen fails here.
        sessionManager = (TelnoTixApplication) getApplication();
    }

    /**
     * Screens with a title bar look it up and set it up here; they call it themselves once their
     * layout is set.
     */
    public void initTopView() { }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // It never turns true again for this instance, so it marks only the first display.
        refreshing = false;
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Closes this screen; with anim it slides out the way the app's other screens do.
     */
    public void finishPage(boolean anim) {
        // The transition has to follow finish() to apply to this closing.
        finish();
        if (anim) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
