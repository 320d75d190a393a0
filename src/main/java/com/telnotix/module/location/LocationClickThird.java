/*
 * Passes clicks that get through ButterKnife's debounce check to LocationActivity.onClick with the
 * view, and the activity decides the action from which view fired.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickThird extends  DebouncingOnClickListener {
    final LocationActivity$$ViewBinder binder;

    final LocationActivity activity;

    LocationClickThird(LocationActivity$$ViewBinder binder, LocationActivity activity) {
        this.binder = binder;

        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
