/*
 * Click listener for the count area of a ShopCommentsTopBar; a click selects tab 1, which
 * recolours the labels and switches content.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopCommentsCountClickListener implements View.OnClickListener {
    final ShopCommentsTopBar topBar;
    ShopCommentsCountClickListener(ShopCommentsTopBar shopCommentsTopBar) {
        topBar=shopCommentsTopBar;
    }

    @Override
    public void onClick(View v) {
        topBar.selectTab(1);
    }
}
