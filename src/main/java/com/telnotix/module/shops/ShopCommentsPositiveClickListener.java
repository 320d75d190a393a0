/*
 * Click listener for the positive area of a ShopCommentsTopBar; a click selects tab 2, which
 * highlights it and shows that tab's content.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopCommentsPositiveClickListener implements View.OnClickListener {
    final ShopCommentsTopBar topBar;

    ShopCommentsPositiveClickListener(ShopCommentsTopBar shopCommentsTopBar) {
        topBar = shopCommentsTopBar;
    }

    @Override
    public void onClick(View v) {
        topBar.selectTab(2);
    }

}
