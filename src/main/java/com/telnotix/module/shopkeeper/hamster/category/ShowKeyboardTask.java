/*
 * Shows the soft keyboard for the search input when the timer fires. It runs on the Timer's own
 * thread rather than the UI thread and reads searchInput from the activity at that moment.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final SK_CategorySearchActivity activity;

    ShowKeyboardTask(SK_CategorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.searchInput, 0);
    }
}
