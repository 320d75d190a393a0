/*
 * Routes the back control of the category screen to the activity's goBack, leaving all navigation
 * logic there.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {
    final SK_GoodsCategoryActivity activity;

    CategoryBackClickListener(SK_GoodsCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
