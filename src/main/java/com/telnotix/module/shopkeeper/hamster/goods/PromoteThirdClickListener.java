/*
 * Third debounced binding on the promote screen. Like the other two, it forwards the clicked view
 * to the activity's single onClick handler.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PromoteThirdClickListener extends DebouncingOnClickListener {
    final SK_GoodsPromoteActivity$$ViewBinder binder;
    final SK_GoodsPromoteActivity activity;

    PromoteThirdClickListener(SK_GoodsPromoteActivity$$ViewBinder binder, SK_GoodsPromoteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
