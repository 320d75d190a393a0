/*
 * Toggles the goods activity's cart panel on each click, using the activity's isCartOpen flag to
 * choose between hiding and showing it.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopGoodsCartToggleClickListener implements View.OnClickListener {
    final ShopGoodsActivity activity;

    ShopGoodsCartToggleClickListener(ShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.isCartOpen) {
            this.activity.hideCartPanel();
        } else {
            this.activity.showCartPanel();
        }
    }
}
