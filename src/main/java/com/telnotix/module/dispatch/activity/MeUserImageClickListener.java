/*
 * Built from MeActivity's ButterKnife binder and the activity; the debouncing base swallows rapid
 * repeat taps, and the rest reach doClick.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards clicks to MeActivity.
 */
class MeUserImageClickListener extends DebouncingOnClickListener {

    /**
     * Only held here; doClick uses the activity field.
     */
    final MeActivity$$ViewBinder binder;
    final MeActivity activity;

    MeUserImageClickListener(MeActivity$$ViewBinder binder, MeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view goes along so the activity's handler knows the source.
        activity.onClick(view);
    }
}
