/*
 * Editor action handler for the search field of ShopsListActivity that runs a seller goods search
 * for the typed keyword.
 */
package com.telnotix.module.shops;

import android.view.KeyEvent;
import android.widget.TextView;

class ShopsListSearchActionListener implements TextView.OnEditorActionListener {
    final ShopsListActivity activity;

    ShopsListSearchActionListener(ShopsListActivity shopsListActivity) {
        activity = shopsListActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The keyboard and cursor are hidden for every action, not just action 3.
        activity.hideKeyboard(activity.searchInput);
        activity.searchInput.setCursorVisible(false);
        if (actionId == 3) {
            // The keyword is not checked, so an empty string is also sent to getSellerGoods.
            activity.keyword = activity.searchInput.getText().toString();
            activity.searchInput.setText(activity.keyword);
            activity.shopsData.getSellerGoods(activity.categoryId, activity.keyword, true);
        }
        // Every editor action is consumed.
        return true;
    }

}
