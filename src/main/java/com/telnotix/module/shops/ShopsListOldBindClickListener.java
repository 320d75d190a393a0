/*
 * ButterKnife debouncing click listener that forwards the clicked view to
 * ShopsListOldActivity.onClick. The base class ignores rapid repeat clicks.
 */
package com.telnotix.module.shops;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopsListOldBindClickListener extends DebouncingOnClickListener {
    final ShopsListOldActivity$$ViewBinder binder;
    final ShopsListOldActivity activity;

    ShopsListOldBindClickListener(ShopsListOldActivity$$ViewBinder shopsListOldActivity$$ViewBinder, ShopsListOldActivity shopsListOldActivity) {
        binder = shopsListOldActivity$$ViewBinder;
        activity = shopsListOldActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
