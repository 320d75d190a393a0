/*
 * ButterKnife debouncing click listener that forwards a view click to
 * SellerDiscountActivity.onClick. The base class drops clicks that follow each other too quickly.
 */
package com.telnotix.module.shops;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SellerDiscountActionClickListener extends DebouncingOnClickListener {
    final SellerDiscountActivity$$ViewBinder binder;
    final SellerDiscountActivity activity;

    SellerDiscountActionClickListener(SellerDiscountActivity$$ViewBinder binder2, SellerDiscountActivity discountActivity) {
        binder = binder2;
        activity = discountActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through, so the activity can tell which bound view fired.
        activity.onClick(view);
    }
}
