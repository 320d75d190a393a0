/*
 * ButterKnife debouncing click listener that forwards the clicked view to
 * ShopsListOldActivity.onClick. Rapid repeat clicks are ignored.
 */
package com.telnotix.module.shops;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopsListOldThirdBindClickListener extends DebouncingOnClickListener {
    final ShopsListOldActivity$$ViewBinder binder;
    final ShopsListOldActivity activity;

    ShopsListOldThirdBindClickListener(ShopsListOldActivity$$ViewBinder shopsListOldActivity$$ViewBinder, ShopsListOldActivity shopsListOldActivity) {
        binder = shopsListOldActivity$$ViewBinder;
        activity = shopsListOldActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
