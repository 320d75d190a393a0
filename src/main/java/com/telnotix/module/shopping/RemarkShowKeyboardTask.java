/*
 * TimerTask that, when its Timer runs it, asks the input method service to show the soft keyboard
 * for the remark field contentView; the delay comes from whoever schedules it.
 */
package com.telnotix.module.shopping;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class RemarkShowKeyboardTask extends TimerTask {
    final RemarkActivity activity;

    RemarkShowKeyboardTask(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager =
                (InputMethodManager) activity.contentView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.contentView, 0);
    }
}
