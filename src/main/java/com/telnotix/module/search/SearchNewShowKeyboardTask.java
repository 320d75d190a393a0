/*
 * Raises the soft keyboard for the new search screen's input. run executes on the timer's thread
 * and gets the service from the field's context.
 */
package com.telnotix.module.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SearchNewShowKeyboardTask extends TimerTask {
    final SearchNewActivity activity;

    SearchNewShowKeyboardTask(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.searchInput, 0);
    }
}
