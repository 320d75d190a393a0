package com.telnotix.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meltarix.android.fydj.TelnoTixApplication;

/**
 * Base for the sign-in and registration screens: the context, the resources and the application
 * object, and hiding the keyboard of a form field.
 */
public class BaseActivity3 extends Activity {
    public Context context;
    public Resources AppResources;
    public TelnoTixApplication sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the activity, not the application; it lives only as long as the screen.
        context = this;
        AppResources = getResources();
        sessionManager = (TelnoTixApplication) getApplication();
    }

    /**
     * Named hideSoftInput here, hideKeyboard in the other bases.
     */
    public void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
