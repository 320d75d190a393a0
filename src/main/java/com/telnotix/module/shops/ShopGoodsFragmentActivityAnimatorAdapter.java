/*
 * Animator listener for the fragment activity with no behaviour of its own. Its start and end
 * overrides only call the AnimatorListenerAdapter defaults, which are empty, so attaching it
 * changes nothing.
 */
package com.telnotix.module.shops;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopGoodsFragmentActivityAnimatorAdapter extends AnimatorListenerAdapter {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentActivityAnimatorAdapter(ShopGoodsFragmentActivity activity) {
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
