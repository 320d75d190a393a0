/*
 * Sends a click to the filter activity's onClick after debouncing, where the view id decides the
 * action. A second tap before the first is handled is dropped.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewGoodsFilterClickListener4 extends DebouncingOnClickListener {
final SK_NewGoodsFilterActivity activity;
    final SK_NewGoodsFilterActivity$$ViewBinder binder;
    NewGoodsFilterClickListener4(SK_NewGoodsFilterActivity$$ViewBinder viewBinder, SK_NewGoodsFilterActivity filterActivity) {
        binder = viewBinder;
        activity=filterActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
