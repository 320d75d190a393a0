/*
 * Closes the price-edit screen when clicked; no result or data is passed back.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class PriceEditFinishListener implements View.OnClickListener {
    final SK_PriceEditActivity activity;
    PriceEditFinishListener(SK_PriceEditActivity priceEditActivity) {
        activity=priceEditActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
