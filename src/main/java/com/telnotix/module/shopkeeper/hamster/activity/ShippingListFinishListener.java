/*
 * Click handler that ends the shipping list screen by calling finish on its activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShippingListFinishListener implements View.OnClickListener {
    final SK_ShippingListActivity activity;

    ShippingListFinishListener(SK_ShippingListActivity sK_ShippingListActivity) {
        this.activity = sK_ShippingListActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
