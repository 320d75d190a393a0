package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

/**
 * Leaves the feedback list and returns to the page under it.
 */
class FeedBackListBackClickListener implements View.OnClickListener {
    final FeedBackListFragment fragment;

    FeedBackListBackClickListener(FeedBackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Pops the top back-stack entry; if the list was added without one, nothing happens.
        fragment.getFragmentManager().popBackStack();
    }
}
