/*
 * Confirm action of the clear-history dialog: it closes the dialog, wipes the "my_shared"
 * preferences file, hides the keyboard and cursor, then redraws the history.
 */
package com.telnotix.module.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class SearchActivityClearHistoryListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchActivityClearHistoryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
        SharedPreferences sp = activity.getSharedPreferences("my_shared",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear removes every key in this file, so anything else stored under "my_shared" is
        // erased too.
        editor.clear();
        editor.commit();
        activity.hideKeyboard(activity.etSearchInput);
        activity.etSearchInput.setCursorVisible(false);

        // Runs last so the list is rebuilt from the already-emptied preferences.
        activity.refreshHistory();
    }
}
