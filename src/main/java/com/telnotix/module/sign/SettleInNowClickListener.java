/*
 * Butter Knife debounced binding for SettleInNowActivity. Unlike the other settle-in bindings,
 * doClick calls the no-argument activity.onClick, so the clicked view is not passed on.
 */
package com.telnotix.module.sign;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettleInNowClickListener extends DebouncingOnClickListener {
    final SettleInNowActivity$$ViewBinder binder;
    final SettleInNowActivity activity;

    SettleInNowClickListener(SettleInNowActivity$$ViewBinder binder, SettleInNowActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
