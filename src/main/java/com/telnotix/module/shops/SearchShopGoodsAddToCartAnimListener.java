/*
 * Runs the cart change that the search screen holds back until an add-to-cart animation finishes.
 * The activity, update kind, value and index are fixed at construction. When the animation ends,
 * the callback empties the activity's animation layout. It then either refreshes the cart item
 * with the value for ADD, or sets the value at the index for UPDATE.
 */
package com.telnotix.module.shops;

import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.nineoldandroids.animation.Animator;

class SearchShopGoodsAddToCartAnimListener implements Animator.AnimatorListener {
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
    public void onAnimationStart(Animator aVar) {
    }

    @Override
    public void onAnimationEnd(Animator aVar) {
        // The animated views are cleared before the cart is touched, and this clearing happens for
        // every update type, including ones that match neither branch.
        this.activity.animLayout.removeAllViews();
        if (this.type == OnAddToCartAnimationLitsener.UpdateType.ADD) {
            this.activity.refreshCartItem(this.value);
        } else if (this.type == OnAddToCartAnimationLitsener.UpdateType.UPDATE) {
            this.activity.onValueSet(this.value, index);
        }
    }

    @Override
    public void onAnimationCancel(Animator aVar) {
    }

    @Override
    public void onAnimationRepeat(Animator aVar) {
    }
}
