/*
 * Click handler for adding a shop. It first hides the swipe row that is currently open, which is
 * held in SwipeListView2's static mCurrentItemView, and resets the list's flag to 0. It then opens
 * SK_AddShopActivity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.SwipeListView2;

class ShopChangeAddListener implements View.OnClickListener {
    final SK_ShopChangeActivity activity;

    ShopChangeAddListener(SK_ShopChangeActivity sK_ShopChangeActivity) {
        this.activity = sK_ShopChangeActivity;
    }

    public void onClick(View v) {
        this.activity.swipeListView.hiddenRight(SwipeListView2.mCurrentItemView);
        this.activity.swipeListView.flag = 0;
        Intent intent = new Intent(this.activity, SK_AddShopActivity.class);
        this.activity.startActivity(intent);
    }
}
