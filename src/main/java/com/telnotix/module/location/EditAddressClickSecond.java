/*
 * Relays debounced clicks to EditAddressActivity.onClick with the view that was clicked, so one
 * activity method serves several bound views; the binder reference is stored next to the activity.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressClickSecond extends  DebouncingOnClickListener {
    final EditAddressActivity$$ViewBinder binder;

    final EditAddressActivity activity;

    EditAddressClickSecond(EditAddressActivity$$ViewBinder binder, EditAddressActivity activity) {
        this.binder = binder;

        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
