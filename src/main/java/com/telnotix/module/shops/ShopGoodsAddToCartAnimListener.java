package com.telnotix.module.shops;

import com.telnotix.module.goods.OnAddToCartAnimationLitsener;
import com.nineoldandroids.a.a;

/**
 * Animation callback that clears the overlay, then applies the pending cart change held in type,
 * value and index.
 */
class ShopGoodsAddToCartAnimListener implements a.a_2 {
    final ShopGoodsActivity activity;
    final OnAddToCartAnimationLitsener.UpdateType type;
    final String value;
    final int index;

    ShopGoodsAddToCartAnimListener(ShopGoodsActivity activity, OnAddToCartAnimationLitsener.UpdateType updateType, String str, int i) {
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
        // Clears the overlay before the cart change, so the animated view never lingers.
        this.activity.animLayer.removeAllViews();
        // Any other update type only clears the overlay.
        if (this.type == OnAddToCartAnimationLitsener.UpdateType.ADD) {
            this.activity.addGoodsToCart(this.value);
        } else if (this.type == OnAddToCartAnimationLitsener.UpdateType.UPDATE) {
            this.activity.onValueSet(this.value,index);
        }
    }
    @Override
    public void c(a aVar) {
    }
}
