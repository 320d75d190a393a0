/*
 * Click listener for DispatchInfoActivity's views. ButterKnife's DebouncingOnClickListener
 * discards a repeat click that arrives before the main thread's next loop pass. doClick forwards
 * each accepted click, with the clicked view, to the activity's onClick.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards clicks to
 * {@link DispatchInfoActivity#onClick(android.view.View)}.
 */
class DispatchInfoTotalNumClickListener extends DebouncingOnClickListener {

    final DispatchInfoActivity$$ViewBinder binder;
    final DispatchInfoActivity activity;

    DispatchInfoTotalNumClickListener(DispatchInfoActivity$$ViewBinder binder, DispatchInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
