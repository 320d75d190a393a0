/*
 * Restores the cursor in the new search screen's input field when it is clicked.
 */
package com.telnotix.module.search;

import android.view.View;

class SearchNewFocusClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    SearchNewFocusClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setCursorVisible(true);
    }
}
