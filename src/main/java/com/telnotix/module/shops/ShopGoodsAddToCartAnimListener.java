/*
 * Holds back the goods activity's cart change until an add-to-cart animation finishes. The update
 * kind, value and index are captured at construction. On end, the callback empties the activity's
 * animation layer. It then adds the value to the cart for ADD, or sets the value at the index for
 * UPDATE.
 */
package com.telnotix.module.shops;

import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.nineoldandroids.animation.Animator;

class ShopGoodsAddToCartAnimListener implements Animator.AnimatorListener {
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
    public void onAnimationStart(Animator aVar) {
    }
    @Override
    public void onAnimationEnd(Animator aVar) {
        // Cleared first and for every type, so the layer is empty even when the type matches
        // neither branch.
        this.activity.animLayer.removeAllViews();
        if (this.type == OnAddToCartAnimationLitsener.UpdateType.ADD) {
            this.activity.addGoodsToCart(this.value);
        } else if (this.type == OnAddToCartAnimationLitsener.UpdateType.UPDATE) {
            this.activity.onValueSet(this.value,index);
        }
    }
    @Override
    public void onAnimationCancel(Animator aVar) {
    }

    @Override
    public void onAnimationRepeat(Animator aVar) {
    }
}
