/*
 * Dismisses the new search screen's clear dialog without touching any stored history.
 */
package com.telnotix.module.search;

import android.view.View;

class SearchNewDismissClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    SearchNewDismissClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
    }
}
