/*
 * Butter Knife click binding for SettleIn2Activity. Clicks arriving in the same frame as an
 * earlier one are dropped by the base class, and the rest reach activity.onClick with their view.
 */
package com.telnotix.module.sign;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettleIn2DebounceClickListener4 extends DebouncingOnClickListener {
    final SettleIn2Activity$$ViewBinder binder;
    final SettleIn2Activity activity;

    SettleIn2DebounceClickListener4(SettleIn2Activity$$ViewBinder binder, SettleIn2Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
