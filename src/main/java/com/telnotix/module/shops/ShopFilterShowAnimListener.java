/*
 * Listener for the end of the filter-show animation in ShopsListOldActivity. It marks the filter
 * as open and re-enables both controls.
 */
package com.telnotix.module.shops;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopFilterShowAnimListener extends AnimatorListenerAdapter {
    final ShopsListOldActivity activity;

    ShopFilterShowAnimListener(ShopsListOldActivity shopsListOldActivity) {
        activity = shopsListOldActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The flag is set only when the animation ends, so it reads closed for as long as the
        // panel is still moving.
        activity.isFilterOpen = true;
        activity.llShopFilter.setEnabled(true);
        activity.midLayout.setEnabled(true);
    }
}
