/*
 * Click listener that toggles the cart of a SearchShopGoodsActivity, choosing hideCart or showCart
 * from the activity's cartShown flag.
 */
package com.telnotix.module.shops;

import android.view.View;

class SearchShopGoodsToggleClickListener implements View.OnClickListener {
    final SearchShopGoodsActivity activity;

    SearchShopGoodsToggleClickListener(SearchShopGoodsActivity shopGoodsActivity) {
        activity = shopGoodsActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.cartShown) {
            activity.hideCart();
        } else {
            activity.showCart();
        }
    }
}
