/*
 * Click listener that makes the cursor visible in the search field of a SearchShopGoodsActivity
 * when that view is tapped.
 */
package com.telnotix.module.shops;

import android.view.View;

class SearchShopGoodsCursorClickListener implements View.OnClickListener {
    final SearchShopGoodsActivity activity;

    SearchShopGoodsCursorClickListener(SearchShopGoodsActivity shopGoodsActivity) {
        activity = shopGoodsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.searchInput.setCursorVisible(true);
    }
}
