/*
 * Debounced Butter Knife listener that passes the clicked view to the promote activity's onClick,
 * so that method can tell which bound view fired. Taps made before re-enabling are ignored.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromoteFirstClickListener extends DebouncingOnClickListener {
    final SK_GoodsPromoteActivity$$ViewBinder binder;
    final SK_GoodsPromoteActivity activity;

    PromoteFirstClickListener(SK_GoodsPromoteActivity$$ViewBinder binder, SK_GoodsPromoteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
