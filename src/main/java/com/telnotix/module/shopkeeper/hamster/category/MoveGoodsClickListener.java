/*
 * Sends a click that passes the debounce check on to SK_CategoryMoveGoodsActivity.onClick; the
 * base class drops taps that arrive too soon after the previous one.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoveGoodsClickListener extends DebouncingOnClickListener {
    final SK_CategoryMoveGoodsActivity$$ViewBinder binder;
    final SK_CategoryMoveGoodsActivity activity;

    MoveGoodsClickListener(SK_CategoryMoveGoodsActivity$$ViewBinder binder, SK_CategoryMoveGoodsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
