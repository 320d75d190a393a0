/*
 * Confirm action of the goods-history clear dialog: it dismisses the dialog, empties the
 * "my_good_shared" preferences file, hides the keyboard and calls refreshHistory.
 */
package com.telnotix.module.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class SearchNewClearGoodsHistoryListener implements View.OnClickListener {
    final SearchNewActivity activity;

    SearchNewClearGoodsHistoryListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
        SharedPreferences sp = activity.getSharedPreferences("my_good_shared",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear drops every key in this file, and the seller history file "my_seller_shared" is
        // left as it is.
        editor.clear();
        editor.commit();
        activity.hideKeyboard();

        activity.refreshHistory();
    }
}
