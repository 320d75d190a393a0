package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Base for the shopkeeper edit screens: the session base plus a helper that puts the cursor in a
 * text field and opens the keyboard for it.
 */
public class BaseActivity2 extends BaseActivity {

    public void setupInput(EditText editText) {
        // Focus in touch mode must be on, or requestFocus does nothing while the screen is in
        // touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Puts the cursor after the existing text.
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
