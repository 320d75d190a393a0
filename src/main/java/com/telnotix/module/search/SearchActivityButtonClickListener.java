/*
 * Routes debounced clicks on views bound in the search screen to the activity's shared onClick
 * handler.
 */
package com.telnotix.module.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivityButtonClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchActivityButtonClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing base class calls this only for accepted clicks, and the view is passed on so
     * onClick can tell the buttons apart.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
