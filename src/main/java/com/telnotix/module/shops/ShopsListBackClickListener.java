/*
 * Back-button listener for ShopsListActivity that hides the keyboard and the search cursor before
 * finishing the activity.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopsListBackClickListener implements View.OnClickListener {
    final ShopsListActivity activity;

    ShopsListBackClickListener(ShopsListActivity shopsListActivity) {
        activity = shopsListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard(activity.searchInput);
        activity.searchInput.setCursorVisible(false);
        activity.finish();
    }
}
