/*
 * Debounced click handler that holds DispatchDetialActivity's ButterKnife binder and the activity;
 * doClick ignores the view it is given and calls the activity's no-argument onClick.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards clicks to DispatchDetialActivity.
 */
class WatchRouteClickListener extends DebouncingOnClickListener {

    final DispatchDetialActivity$$ViewBinder binder;
    final DispatchDetialActivity activity;

    WatchRouteClickListener(DispatchDetialActivity$$ViewBinder binder, DispatchDetialActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Because the view is not passed on, the activity cannot tell which bound view was tapped.
        activity.onClick();
    }
}
