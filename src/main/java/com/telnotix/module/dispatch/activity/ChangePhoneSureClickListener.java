/*
 * Click listener for DispatchChangePhoneActivity's views. ButterKnife's DebouncingOnClickListener
 * drops a click that comes right after another, before the main thread has looped again. doClick
 * passes each click that gets through, along with its view, to the activity's onClick.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards clicks to DispatchChangePhoneActivity.
 */
class ChangePhoneSureClickListener extends DebouncingOnClickListener {

    final DispatchChangePhoneActivity$$ViewBinder binder;
    final DispatchChangePhoneActivity activity;

    ChangePhoneSureClickListener(DispatchChangePhoneActivity$$ViewBinder binder, DispatchChangePhoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
