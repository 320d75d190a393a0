package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The dispatch screen's confirm button as bound by its view binder: forwards to onClick.
 */
class DispatchSureClickListener extends DebouncingOnClickListener {
    final SK_DispatchOrdersActivity$$ViewBinder binder;
    final SK_DispatchOrdersActivity activity;

    DispatchSureClickListener(SK_DispatchOrdersActivity$$ViewBinder binder, SK_DispatchOrdersActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing base calls doClick rather than onClick and drops taps that come before it
     * re-enables, so a quick double tap confirms once.
     */
    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
