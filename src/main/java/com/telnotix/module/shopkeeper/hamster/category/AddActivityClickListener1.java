/*
 * Forwards each click that passes the debounce check on to SK_CategoryAddActivity.onClick, so
 * rapid repeat taps on a bound view do not trigger the same action twice.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddActivityClickListener1 extends DebouncingOnClickListener {
    final SK_CategoryAddActivity$$ViewBinder binder;
    final SK_CategoryAddActivity activity;

    AddActivityClickListener1(SK_CategoryAddActivity$$ViewBinder binder, SK_CategoryAddActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
