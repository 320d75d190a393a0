package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Asks again for the keyboard on the search field once the window is attached.
 */
class SearchShowKeyboardTask extends TimerTask {
    final SK_SearchActivity activity;

    SearchShowKeyboardTask(SK_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.searchInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 is an explicit request. The keyboard shows only if the field has focus by then.
        imm.showSoftInput(activity.searchInput, 0);
    }
}
