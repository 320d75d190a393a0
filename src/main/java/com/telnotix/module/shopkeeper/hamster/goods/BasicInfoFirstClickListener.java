/*
 * Debounced Butter Knife listener that forwards the clicked view to the basic info activity's
 * onClick, which can tell bound views apart by that argument. Taps arriving before the base class
 * re-enables clicks are ignored.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasicInfoFirstClickListener extends DebouncingOnClickListener {
    final SK_GoodsBasicInfoActivity$$ViewBinder binder;
    final SK_GoodsBasicInfoActivity activity;

    BasicInfoFirstClickListener(SK_GoodsBasicInfoActivity$$ViewBinder binder, SK_GoodsBasicInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
