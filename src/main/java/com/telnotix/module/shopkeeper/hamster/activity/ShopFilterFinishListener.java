/*
 * Click handler that closes the shop filter screen by calling finish on its activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShopFilterFinishListener implements View.OnClickListener {
    final SK_ShopFilterActivity activity;

    ShopFilterFinishListener(SK_ShopFilterActivity sK_ShopFilterActivity) {
        this.activity = sK_ShopFilterActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
