package com.telnotix.module.shops;

import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.nineoldandroids.a.a;

/**
 * Clears the overlay, then adds the goods or updates their number with true passed.
 */
class ShopGoodsFragmentActivityAddToCartListener implements a.a_2 {
    final ShopGoodsFragmentActivity activity;
    final OnAddToCartAnimationLitsener.UpdateType type;
    final String value;
    final int index;

    ShopGoodsFragmentActivityAddToCartListener(ShopGoodsFragmentActivity activity, OnAddToCartAnimationLitsener.UpdateType updateType, String str, int i) {
        this.activity = activity;
        this.type = updateType;
        this.value = str;
        this.index = i;
    }

    @Override
    public void b(a aVar) {
    }

    @Override
    public void a(a aVar) {
        // Clears the overlay before the cart call.
        this.activity.overlayLayout.removeAllViews();
        if (this.type == OnAddToCartAnimationLitsener.UpdateType.ADD) {
            this.activity.addGoodsToCart(this.value, true);
        } else if (this.type == OnAddToCartAnimationLitsener.UpdateType.UPDATE) {
            this.activity.updateGoodsNumber(this.value, this.index, true);
        }
    }

    @Override
    public void c(a aVar) {
    }
}
