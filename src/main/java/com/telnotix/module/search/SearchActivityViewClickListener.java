/*
 * Routes debounced clicks on bound views of the search screen to the activity's onClick.
 */
package com.telnotix.module.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivityViewClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchActivityViewClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the debouncing base class only for accepted clicks, passing the clicked view
     * through.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
