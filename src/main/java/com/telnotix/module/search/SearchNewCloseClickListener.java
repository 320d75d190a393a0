/*
 * Cancel action of the clear dialog in the new search screen: it only dismisses the dialog.
 */
package com.telnotix.module.search;

import android.view.View;

class SearchNewCloseClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    SearchNewCloseClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
    }
}
