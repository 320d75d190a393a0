/*
 * Click handler that closes the customer detail screen by finishing the SK_CustomerDetailActivity
 * it was constructed with.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//顾客详细
class CustomerDetailCloseListener implements View.OnClickListener{
    final SK_CustomerDetailActivity activity;

    CustomerDetailCloseListener(SK_CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
