/*
 * Debounced Butter Knife listener that calls the merchant category activity's onClick with no
 * argument, so every view bound to it leads to the same call. Quick repeat taps are ignored.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerchantCategoryClickListener2 extends DebouncingOnClickListener {
    final SK_GoodsMerchantCategoryActivity$$ViewBinder binder;
    final SK_GoodsMerchantCategoryActivity activity;

    MerchantCategoryClickListener2(SK_GoodsMerchantCategoryActivity$$ViewBinder binder, SK_GoodsMerchantCategoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
