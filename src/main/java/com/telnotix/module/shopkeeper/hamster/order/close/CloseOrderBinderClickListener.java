/*
 * Debounced click handler that forwards each click DebouncingOnClickListener lets through to
 * SK_CloseOrderActivity.onClick with the clicked view, so the activity decides what the click
 * does.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseOrderBinderClickListener extends DebouncingOnClickListener {
    final SK_CloseOrderActivity$$ViewBinder binder;
    final SK_CloseOrderActivity activity;

    CloseOrderBinderClickListener(SK_CloseOrderActivity$$ViewBinder binder,final SK_CloseOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
