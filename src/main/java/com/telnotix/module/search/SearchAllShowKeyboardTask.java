/*
 * Raises the soft keyboard for the all-results search input. run executes on the timer's thread
 * and gets the input-method service from the field's context.
 */
package com.telnotix.module.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SearchAllShowKeyboardTask extends TimerTask {
    final SearchAllActivity activity;

    SearchAllShowKeyboardTask(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.searchInput, 0);
    }
}
