/*
 * Click handler that starts ShopCategoryActivity from the home fragment, with no extras.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shops.ShopCategoryActivity;

class HomeShopCategoryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeShopCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, ShopCategoryActivity.class);
        fragment.startActivity(intent);
    }
}
