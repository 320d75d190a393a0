/*
 * Pass-through animator listener for the fragment activity. Both overrides only call the empty
 * AnimatorListenerAdapter defaults, so an animation behaves the same with or without it attached.
 */
package com.telnotix.module.shops;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopGoodsFragmentActivityDefaultAnimatorListener extends AnimatorListenerAdapter {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentActivityDefaultAnimatorListener(ShopGoodsFragmentActivity activity) {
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
