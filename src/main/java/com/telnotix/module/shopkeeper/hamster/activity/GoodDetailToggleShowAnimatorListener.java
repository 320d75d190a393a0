/*
 * End callback for the show branch of GoodDetailToggleBarClickListener. After the bar slides back
 * to offset zero, it sets barShown to true, re-enables the toggle view and enables the mask view
 * again.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class GoodDetailToggleShowAnimatorListener extends AnimatorListenerAdapter {

    final GoodDetailToggleBarClickListener parent;

    GoodDetailToggleShowAnimatorListener(GoodDetailToggleBarClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        parent.activity.barShown = true;
        parent.activity.barToggleView.setEnabled(true);
        parent.activity.maskView.setEnabled(true);
    }
}
