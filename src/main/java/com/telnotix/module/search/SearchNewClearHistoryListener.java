/*
 * Confirm action of the seller-history clear dialog: it dismisses the dialog, empties the
 * "my_seller_shared" preferences file, hides the keyboard and calls refreshHistory.
 */
package com.telnotix.module.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class SearchNewClearHistoryListener implements View.OnClickListener {
    final SearchNewActivity activity;

    SearchNewClearHistoryListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
        SharedPreferences sp = activity.getSharedPreferences("my_seller_shared",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only the seller file is cleared, so goods history in "my_good_shared" stays.
        editor.clear();
        editor.commit();
        activity.hideKeyboard();

        activity.refreshHistory();
    }
}
