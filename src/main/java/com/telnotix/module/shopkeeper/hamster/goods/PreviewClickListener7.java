/*
 * Forwards a debounced click to SK_GoodsPreviewActivity.onClick, passing the clicked view along
 * unchanged.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewClickListener7 extends DebouncingOnClickListener {
    final SK_GoodsPreviewActivity$$ViewBinder viewBinder;
    final SK_GoodsPreviewActivity activity;

    PreviewClickListener7(SK_GoodsPreviewActivity$$ViewBinder viewBinder, SK_GoodsPreviewActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs only after butterknife's base onClick lets the click past its debounce check, so
        // rapid repeat taps never reach the activity.
        activity.onClick(view);
    }
}
