/*
 * End callback for the hide branch of GoodDetailToggleBarClickListener. Once the slide finishes,
 * it sets barShown to false so the next toggle click takes the show branch, re-enables the toggle
 * view and disables the mask.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class GoodDetailToggleHideAnimatorListener extends AnimatorListenerAdapter {

    final GoodDetailToggleBarClickListener parent;

    GoodDetailToggleHideAnimatorListener(GoodDetailToggleBarClickListener parent) {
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
