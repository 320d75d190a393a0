/*
 * Passes each debounced click on to EditAddressActivity.onClick with the clicked view, so the
 * activity can branch on which bound view fired; the binder is kept alongside the activity.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressClickFirst extends  DebouncingOnClickListener {
    final EditAddressActivity$$ViewBinder binder;

    final EditAddressActivity activity;

    EditAddressClickFirst(EditAddressActivity$$ViewBinder binder, EditAddressActivity activity) {
        this.binder = binder;

        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
