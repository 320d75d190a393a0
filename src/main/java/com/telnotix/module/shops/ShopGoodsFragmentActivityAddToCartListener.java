/*
 * Holds back the fragment activity's cart change until an add-to-cart animation ends. On end, the
 * callback empties the activity's overlay layout. It then adds the value to the cart for ADD, or
 * updates the goods number at the index for UPDATE. The same true flag is passed as the last
 * argument in both calls.
 */
package com.telnotix.module.shops;

import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.nineoldandroids.animation.Animator;

class ShopGoodsFragmentActivityAddToCartListener implements Animator.AnimatorListener {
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
    public void onAnimationStart(Animator aVar) {
    }

    @Override
    public void onAnimationEnd(Animator aVar) {
        // Emptied first and for every type, so the overlay is cleared even when the type matches
        // neither branch.
        this.activity.overlayLayout.removeAllViews();
        if (this.type == OnAddToCartAnimationLitsener.UpdateType.ADD) {
            this.activity.addGoodsToCart(this.value, true);
        } else if (this.type == OnAddToCartAnimationLitsener.UpdateType.UPDATE) {
            this.activity.updateGoodsNumber(this.value, this.index, true);
        }
    }

    @Override
    public void onAnimationCancel(Animator aVar) {
    }

    @Override
    public void onAnimationRepeat(Animator aVar) {
    }
}
