/*
 * Butter Knife's DebouncingOnClickListener ignores clicks that arrive before its re-enable step,
 * posted on the clicked view, has run; each accepted click passes the tapped view to
 * UserCenterActivity.onClick.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterDebouncedClickListenerThree extends DebouncingOnClickListener {

    final UserCenterActivity$$ViewBinder binder;
    final UserCenterActivity activity;

    UserCenterDebouncedClickListenerThree(UserCenterActivity$$ViewBinder binder, UserCenterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
