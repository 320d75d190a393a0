package com.telnotix.module.shops;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife debouncing click listener that passes clicks to SellerDiscountActivity.onClick.
 * Rapid repeat clicks are dropped by the base class before doClick runs.
 */
class SellerDiscountViewClickListener extends DebouncingOnClickListener {
    final SellerDiscountActivity$$ViewBinder binder;
    final SellerDiscountActivity activity;

    SellerDiscountViewClickListener(SellerDiscountActivity$$ViewBinder binder2, SellerDiscountActivity discountActivity) {
        binder = binder2;
        activity = discountActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
