/*
 * Forwards each click, after ButterKnife's debounce check, to LocationActivity.onClick with the
 * clicked view, leaving the activity to branch on that view.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickFirst extends  DebouncingOnClickListener {
    final LocationActivity$$ViewBinder binder;

    final LocationActivity activity;

    LocationClickFirst(LocationActivity$$ViewBinder binder, LocationActivity activity) {
        this.binder = binder;

        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
