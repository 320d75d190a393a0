/*
 * Click handler that selects tab index 0 of the discount list through the activity's selectTab
 * method.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//选择
class DiscountListSelectListener implements View.OnClickListener{
    final SK_DiscountListActivity activity;

    DiscountListSelectListener(SK_DiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(0);
    }
}
