/*
 * Second debounced binding for the basic info screen. It also passes the clicked view to the
 * activity's onClick, so both bindings share one handler that branches on the view.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasicInfoSecondClickListener extends DebouncingOnClickListener {
    final SK_GoodsBasicInfoActivity$$ViewBinder binder;
    final SK_GoodsBasicInfoActivity activity;

    BasicInfoSecondClickListener(SK_GoodsBasicInfoActivity$$ViewBinder binder, SK_GoodsBasicInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
