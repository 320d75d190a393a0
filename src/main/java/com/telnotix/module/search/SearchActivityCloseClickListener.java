/*
 * Cancel action of the clear-history dialog: it only dismisses the dialog and leaves the stored
 * history untouched.
 */
package com.telnotix.module.search;

import android.view.View;

class SearchActivityCloseClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchActivityCloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();

    }
}
