/*
 * Click handler that closes the discount list by finishing the SK_DiscountListActivity it was
 * constructed with.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//优惠列表
class DiscountListCloseListener implements View.OnClickListener{
    final SK_DiscountListActivity activity;

    DiscountListCloseListener(SK_DiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
