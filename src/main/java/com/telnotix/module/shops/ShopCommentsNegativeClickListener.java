/*
 * Click listener for the negative area of a ShopCommentsTopBar; a click selects tab 4, which
 * highlights it and shows that tab's content.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopCommentsNegativeClickListener implements View.OnClickListener {
    final ShopCommentsTopBar topBar;
    ShopCommentsNegativeClickListener(ShopCommentsTopBar shopCommentsTopBar) {
        topBar=shopCommentsTopBar;
    }

    @Override
    public void onClick(View v) {
        topBar.selectTab(4);
    }
}
