/*
 * Butter Knife click binding for SettleInActivity. Same-frame repeat clicks are ignored by the
 * base class, and each accepted click's view goes to activity.onClick.
 */
package com.telnotix.module.sign;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettleInDebounceClickListener2 extends DebouncingOnClickListener {
    final SettleInActivity$$ViewBinder binder;
    final SettleInActivity activity;

    SettleInDebounceClickListener2(SettleInActivity$$ViewBinder binder, SettleInActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
