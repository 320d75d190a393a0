/*
 * Hands debounced clicks to LocationActivity.onClick together with the clicked view, so a single
 * activity method handles every bound view it is attached to.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickSecond extends DebouncingOnClickListener {
    final LocationActivity$$ViewBinder binder;

    final LocationActivity activity;

    LocationClickSecond(LocationActivity$$ViewBinder binder, LocationActivity activity) {
        this.binder = binder;

        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
