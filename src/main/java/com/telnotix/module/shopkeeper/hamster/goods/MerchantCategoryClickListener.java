/*
 * Back-button click handler for the merchant category screen: any click on the attached view just
 * calls the activity's goBack.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class MerchantCategoryClickListener implements View.OnClickListener {
    final SK_GoodsMerchantCategoryActivity activity;

    MerchantCategoryClickListener(SK_GoodsMerchantCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
