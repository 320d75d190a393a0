/*
 * Timer task that shows the soft keyboard for the goods search input when the timer fires, getting
 * InputMethodManager from the input's context and requesting the keyboard with no flags.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

    final SK_GoodsSearchActivity activity;

    ShowKeyboardTask(SK_GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.searchInput
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.searchInput, 0);
    }
}
