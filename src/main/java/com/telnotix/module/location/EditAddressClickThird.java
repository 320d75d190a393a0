/*
 * Routes each click, once ButterKnife's debounce check lets it through, to
 * EditAddressActivity.onClick with the clicked view; the activity decides what to do from that
 * view, and the binder is held too.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressClickThird extends  DebouncingOnClickListener {
    final EditAddressActivity$$ViewBinder binder;

    final EditAddressActivity activity;

    EditAddressClickThird(EditAddressActivity$$ViewBinder binder, EditAddressActivity activity) {
        this.binder = binder;

        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
