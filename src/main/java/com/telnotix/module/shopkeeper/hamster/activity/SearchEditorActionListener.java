package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key: gifts, brands and category searches hand the keywords back to the
 * caller (result 100, "KEYWORDS"); the others run the search here.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SK_SearchActivity activity;

    SearchEditorActionListener(SK_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false and keep their default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Trimmed, so an entry of only spaces becomes an empty string.
        activity.keywords = activity.searchInput.getText().toString().trim();
        activity.hideKeyboard();
        // These types search on the caller's own screen, so this screen only collects the words
        // and closes.
        if ("gifts".equals(activity.type) || "brands".equals(activity.type) || "category".equals(activity.type)) {
            Intent data = new Intent();
            data.putExtra("KEYWORDS", activity.keywords);
            activity.setResult(100, data);
            activity.finish();
        } else {
            activity.onRefresh(0);
        }
        // true marks the search key as handled.
        return true;
    }
}
