package com.telnotix.expand.animation;

/**
 * An end-of-flip listener written as one call() to run when the animation ends.
 */
public abstract class Action implements FlipAnimationHelper.AnimationEndListener {

    /**
     * Runs from onAnimationEnd each time the flip it listens to ends.
     */
    public abstract void call();

    @Override
    public void onAnimationEnd() {
        call();
    }
}
