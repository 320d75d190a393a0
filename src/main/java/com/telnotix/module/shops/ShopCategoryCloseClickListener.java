/*
 * Click listener that closes the ShopCategoryActivity it was built with by calling finish on it.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopCategoryCloseClickListener implements View.OnClickListener {
    final ShopCategoryActivity activity;

    ShopCategoryCloseClickListener(ShopCategoryActivity shopCategoryActivity) {
        activity = shopCategoryActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
