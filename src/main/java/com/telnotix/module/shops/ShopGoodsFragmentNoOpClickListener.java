/*
 * Click listener with an empty onClick, so a view it is set on takes clicks and does nothing.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopGoodsFragmentNoOpClickListener implements View.OnClickListener {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentNoOpClickListener(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
