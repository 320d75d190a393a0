/*
 * Listener for the end of the filter-hide animation in ShopsListOldActivity. It marks the filter
 * as closed and re-enables both controls.
 */
package com.telnotix.module.shops;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShopFilterHideAnimListener extends AnimatorListenerAdapter {
    final ShopsListOldActivity activity;

    ShopFilterHideAnimListener(ShopsListOldActivity shopsListOldActivity) {
        activity = shopsListOldActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The flag changes only when the animation ends, so it still reads open while the panel is
        // moving.
        activity.isFilterOpen = false;
        activity.llShopFilter.setEnabled(true);
        activity.midLayout.setEnabled(true);
    }
}
