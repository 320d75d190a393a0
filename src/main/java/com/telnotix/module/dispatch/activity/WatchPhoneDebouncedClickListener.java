/*
 * Each accepted click goes to DispatchWatchPhoneActivity.onClick with the tapped view; Butter
 * Knife's base class drops clicks that arrive before the re-enable step it posts on the clicked
 * view has run.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards clicks to DispatchWatchPhoneActivity.
 */
class WatchPhoneDebouncedClickListener extends DebouncingOnClickListener {

    final DispatchWatchPhoneActivity$$ViewBinder binder;
    final DispatchWatchPhoneActivity activity;

    WatchPhoneDebouncedClickListener(DispatchWatchPhoneActivity$$ViewBinder binder, DispatchWatchPhoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
