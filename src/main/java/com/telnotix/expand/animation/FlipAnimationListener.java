/*
 * Bridges the platform's animation callbacks to the flip helper's own end listener, so a caller
 * waiting on the rotation hears only its end.
 */
package com.telnotix.expand.animation;

import android.view.animation.Animation;

/**
 * Tells the flip's end listener when the rotation animation has finished.
 */
class FlipAnimationListener implements Animation.AnimationListener {
    /**
     * Called once per finished run; a null listener here would throw at the end of the animation.
     */
    final FlipAnimationHelper.AnimationEndListener listener;

    FlipAnimationListener(FlipAnimationHelper.AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        listener.onAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
