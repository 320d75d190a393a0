/*
 * Click listener with an empty onClick, so a view it is set on takes clicks and does nothing.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopGoodsNoOpClickListener implements View.OnClickListener {
    final ShopGoodsActivity activity;

    ShopGoodsNoOpClickListener(ShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
