/*
 * Forwards debounced clicks to the seller-goods activity's onClick.
 */
package com.telnotix.module.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchSellerGoodsBackClickListener extends DebouncingOnClickListener {
    final SearchSellerGoodsActivity$$ViewBinder binder;
    final SearchSellerGoodsActivity activity;

    SearchSellerGoodsBackClickListener(SearchSellerGoodsActivity$$ViewBinder binder, SearchSellerGoodsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The activity's onClick takes no view, so any view bound to this listener triggers the same
     * action.
     */
    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
