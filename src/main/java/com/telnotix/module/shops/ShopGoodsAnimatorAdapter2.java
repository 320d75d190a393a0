/*
 * Animator listener for the goods activity that adds no behaviour. Both overrides only call the
 * AnimatorListenerAdapter defaults, which are empty, so attaching it leaves an animation
 * unchanged.
 */
package com.telnotix.module.shops;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopGoodsAnimatorAdapter2 extends AnimatorListenerAdapter {
    final ShopGoodsActivity activity;

    ShopGoodsAnimatorAdapter2(ShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator aVar) {
        super.onAnimationStart(aVar);
    }

    @Override
    public void onAnimationEnd(Animator aVar) {
        super.onAnimationEnd(aVar);
    }
}
