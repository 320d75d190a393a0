/*
 * Click listener that closes the SellerDiscountActivity it was created with by calling finish.
 */
package com.telnotix.module.shops;

import android.view.View;

class SellerDiscountCloseClickListener implements View.OnClickListener {
    final SellerDiscountActivity activity;

    SellerDiscountCloseClickListener(SellerDiscountActivity discountActivity) {
        activity = discountActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
