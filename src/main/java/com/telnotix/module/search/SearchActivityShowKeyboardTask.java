/*
 * Raises the soft keyboard for the search input. As a TimerTask, run executes on the timer's own
 * thread and looks up the input-method service from the field's context.
 */
package com.telnotix.module.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SearchActivityShowKeyboardTask extends TimerTask {
    final SearchActivity activity;

    SearchActivityShowKeyboardTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.etSearchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.etSearchInput, 0);
    }
}
