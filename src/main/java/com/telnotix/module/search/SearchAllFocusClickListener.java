/*
 * Restores the cursor in the all-results search field when the field is clicked.
 */
package com.telnotix.module.search;

import android.view.View;

class SearchAllFocusClickListener implements View.OnClickListener {
    final SearchAllActivity activity;

    SearchAllFocusClickListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setCursorVisible(true);
    }
}
