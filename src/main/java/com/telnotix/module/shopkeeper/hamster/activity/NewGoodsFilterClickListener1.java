/*
 * Forwards a click to the filter activity's own onClick, which branches on the view. The
 * debouncing base class ignores further clicks until the main thread has handled the current one.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class NewGoodsFilterClickListener1 extends DebouncingOnClickListener {
    final SK_NewGoodsFilterActivity activity;
     final SK_NewGoodsFilterActivity$$ViewBinder binder;
    NewGoodsFilterClickListener1(SK_NewGoodsFilterActivity$$ViewBinder binder1, SK_NewGoodsFilterActivity filterActivity) {
        binder=binder1;
        activity=filterActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
