/*
 * Butter Knife click binding for SettleInScheduleActivity. Same-frame repeat clicks are ignored by
 * the debouncing base, and each accepted click's view is handed to activity.onClick.
 */
package com.telnotix.module.sign;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettleInScheduleClickListener2 extends DebouncingOnClickListener {
    final SettleInScheduleActivity$$ViewBinder binder;
    final SettleInScheduleActivity activity;

    SettleInScheduleClickListener2(SettleInScheduleActivity$$ViewBinder binder, SettleInScheduleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
