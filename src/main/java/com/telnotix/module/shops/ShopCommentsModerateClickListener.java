/*
 * Click listener for the moderate area of a ShopCommentsTopBar; a click selects tab 3, which
 * highlights it and shows that tab's content.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopCommentsModerateClickListener implements View.OnClickListener{
    final ShopCommentsTopBar topBar;
    ShopCommentsModerateClickListener(ShopCommentsTopBar shopCommentsTopBar) {
        topBar=shopCommentsTopBar;
    }

    @Override
    public void onClick(View v) {
        topBar.selectTab(3);
    }
}
