/*
 * Toggles the fragment activity's cart list on each click, using its isCartShown flag to choose
 * between hiding and showing the list.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopGoodsFragmentCartToggleClickListener implements View.OnClickListener {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentCartToggleClickListener(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.isCartShown) {
            this.activity.hideCartList();
        } else {
            this.activity.showCartList();
        }
    }
}
