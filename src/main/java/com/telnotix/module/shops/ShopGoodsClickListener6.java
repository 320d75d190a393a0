/*
 * Click listener that keeps a ShopGoodsFragmentActivity reference; its onClick body is empty, so
 * clicks take no action.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopGoodsClickListener6 implements View.OnClickListener {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsClickListener6(ShopGoodsFragmentActivity shopGoodsFragmentActivity) {
        activity = shopGoodsFragmentActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
