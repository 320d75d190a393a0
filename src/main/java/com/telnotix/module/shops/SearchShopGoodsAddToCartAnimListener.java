package com.telnotix.module.shops;

import com.telnotix.module.goods.OnAddToCartAnimationLitsener;
import com.nineoldandroids.a.a;

/**
 * Clears the search overlay, then refreshes the cart item or sets the value.
 */
class SearchShopGoodsAddToCartAnimListener implements a.a_2 {
    final SearchShopGoodsActivity activity;
    final OnAddToCartAnimationLitsener.UpdateType type;
    final String value;
    final int index;

    SearchShopGoodsAddToCartAnimListener(SearchShopGoodsActivity activity, OnAddToCartAnimationLitsener.UpdateType updateType, String str, int i) {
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
        // The overlay is cleared before either cart call.
        this.activity.animLayout.removeAllViews();
        if (this.type == OnAddToCartAnimationLitsener.UpdateType.ADD) {
            this.activity.refreshCartItem(this.value);
        } else if (this.type == OnAddToCartAnimationLitsener.UpdateType.UPDATE) {
            this.activity.onValueSet(this.value, index);
        }
    }

    @Override
    public void c(a aVar) {
    }
}
