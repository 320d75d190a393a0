/*
 * Timer task that asks the input method manager to show the soft keyboard for one edit text, with
 * no flags. It takes the service from that edit text's own context.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class KeyboardShowTask extends TimerTask {
    final BaseActivity2 activity;
    final EditText editText;

    KeyboardShowTask(BaseActivity2 baseActivity2, EditText editText) {
        this.activity = baseActivity2;
        this.editText = editText;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        ((InputMethodManager) this.editText.getContext().getSystemService("input_method")).showSoftInput(this.editText, 0);
    }
}
