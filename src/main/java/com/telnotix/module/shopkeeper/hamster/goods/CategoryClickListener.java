/*
 * Debounced Butter Knife listener that calls the category activity's onClick with no argument. The
 * call therefore does not reveal which bound view was clicked.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryClickListener extends DebouncingOnClickListener {
    final SK_GoodsCategoryActivity$$ViewBinder binder;
    final SK_GoodsCategoryActivity activity;

    CategoryClickListener(SK_GoodsCategoryActivity$$ViewBinder binder, SK_GoodsCategoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
