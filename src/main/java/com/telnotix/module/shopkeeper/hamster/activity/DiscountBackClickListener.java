/*
 * Finishes the add-discount screen at once, with no confirmation and no result set here, so the
 * entered discount values are dropped.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Leaves the discount editor without saving.
 */
class DiscountBackClickListener implements View.OnClickListener {
    final SK_AddDiscountActivity activity;

    DiscountBackClickListener(SK_AddDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
