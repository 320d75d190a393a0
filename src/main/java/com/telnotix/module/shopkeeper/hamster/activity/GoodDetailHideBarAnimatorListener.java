/*
 * End callback for the slide started by GoodDetailHideBarClickListener: once the bar has moved
 * out, it records the bar as hidden, re-enables the toggle view that the click disabled, and
 * disables the mask view.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class GoodDetailHideBarAnimatorListener extends AnimatorListenerAdapter {

    final GoodDetailHideBarClickListener parent;

    GoodDetailHideBarAnimatorListener(GoodDetailHideBarClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        parent.activity.barShown = false;
        parent.activity.barToggleView.setEnabled(true);
        parent.activity.maskView.setEnabled(false);
    }
}
