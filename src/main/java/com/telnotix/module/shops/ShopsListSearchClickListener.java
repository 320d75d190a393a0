/*
 * Click listener that makes the cursor visible in ShopsListActivity's search field when that view
 * is tapped.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopsListSearchClickListener implements View.OnClickListener {
    final ShopsListActivity activity;

    ShopsListSearchClickListener(ShopsListActivity shopsListActivity) {
        activity = shopsListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.searchInput.setCursorVisible(true);
    }
}
