/*
 * Click handler that closes the delivery method list by finishing the SK_DeliveryListActivity it
 * was constructed with.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

// 配送方式
class DeliveryListCloseListener implements View.OnClickListener{
    final SK_DeliveryListActivity activity;

    DeliveryListCloseListener(SK_DeliveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
