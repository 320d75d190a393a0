/*
 * Sends clicks, after ButterKnife's debounce check, to EditAddressActivity.onClick along with the
 * clicked view, leaving the activity to tell the source apart; the binder and activity are both
 * held.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressClickFourth extends  DebouncingOnClickListener {
    final EditAddressActivity$$ViewBinder binder;

    final EditAddressActivity activity;

    EditAddressClickFourth(EditAddressActivity$$ViewBinder binder, EditAddressActivity activity) {
        this.binder = binder;

        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
