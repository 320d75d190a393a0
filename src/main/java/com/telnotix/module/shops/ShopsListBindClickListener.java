/*
 * ButterKnife debouncing click listener for ShopsListActivity. It calls the activity's no-argument
 * onClick, so the clicked view is not passed on.
 */
package com.telnotix.module.shops;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopsListBindClickListener extends DebouncingOnClickListener {
    final ShopsListActivity$$ViewBinder binder;
    final ShopsListActivity activity;

    ShopsListBindClickListener(ShopsListActivity$$ViewBinder shopsListActivity$$ViewBinder, ShopsListActivity shopsListActivity) {
        binder = shopsListActivity$$ViewBinder;
        activity = shopsListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
