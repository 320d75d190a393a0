/*
 * Click listener for the show-order area of a ShopCommentsTopBar; a click selects tab 5, which
 * highlights it and shows that tab's content.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopCommentsShowOrderClickListener implements View.OnClickListener {
    final ShopCommentsTopBar topBar;
    ShopCommentsShowOrderClickListener(ShopCommentsTopBar shopCommentsTopBar) {
        topBar=shopCommentsTopBar;
    }

    @Override
    public void onClick(View v) {
        topBar.selectTab(5);
    }
}
