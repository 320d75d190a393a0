/*
 * Butter Knife click binding for SettleInResignupActivity. The DebouncingOnClickListener base
 * drops a click in the same frame as an earlier one, and doClick forwards the clicked view to
 * activity.onClick.
 */
package com.telnotix.module.sign;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettleInResignupClickListener1 extends DebouncingOnClickListener {
    final SettleInResignupActivity$$ViewBinder binder;
    final SettleInResignupActivity activity;

    SettleInResignupClickListener1(SettleInResignupActivity$$ViewBinder binder, SettleInResignupActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
