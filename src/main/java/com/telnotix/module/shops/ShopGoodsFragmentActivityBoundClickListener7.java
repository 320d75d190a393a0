/*
 * Debounced click listener tied to the fragment activity's binder. A click that arrives while the
 * debounce is still holding is dropped. Each accepted click forwards the clicked view to the
 * activity's onClick.
 */
package com.telnotix.module.shops;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopGoodsFragmentActivityBoundClickListener7 extends DebouncingOnClickListener {
    final ShopGoodsFragmentActivity$$ViewBinder binder;
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentActivityBoundClickListener7(ShopGoodsFragmentActivity$$ViewBinder binder, ShopGoodsFragmentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
