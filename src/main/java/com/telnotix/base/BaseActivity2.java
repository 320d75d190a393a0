package com.telnotix.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * Base for the courier centre and the merchant sign-up screens: the application object, the
 * resources, the title bar and the keyboard helpers for their input forms.
 */
public class BaseActivity2 extends Activity {
    public TelnoTixApplication sessionManager;
    /**
     * Named resources here but AppResources in BaseActivity; a screen moved between the two bases
     * must follow the name.
     */
    public Resources resources;
    public TelnoTixTopView topView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        sessionManager = (TelnoTixApplication) getApplication();
    }

    /**
     * Screens with a title bar set it up here; they call it themselves once their layout is set.
     */
    public void initTopView() { }

    /**
     * Focuses the field and opens the soft keyboard on it.
     */
    public void showKeyboard(EditText editText) {
        // Focus comes first so the keyboard has a focused field to attach to; SHOW_IMPLICIT is a
        // request the system may decline.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
