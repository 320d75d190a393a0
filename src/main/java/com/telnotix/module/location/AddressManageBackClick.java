/*
 * Forwards debounced clicks to the address management activity's no-argument onClick, so rapid
 * repeat taps pass through ButterKnife's debounce check before reaching the activity.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressManageBackClick extends  DebouncingOnClickListener {
    final AddressManageActivity$$ViewBinder binder;

    final AddressManageActivity activity;

    AddressManageBackClick(AddressManageActivity$$ViewBinder binder, AddressManageActivity activity) {
        this.binder = binder;

        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick();
    }
}
