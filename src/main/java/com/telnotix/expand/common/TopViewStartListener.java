/*
 * Forwards the start of a top view animation to the view's animation listener and does nothing
 * when no listener is set.
 */
package com.telnotix.expand.common;

class TopViewStartListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final TelnoTixTopView topView;

    TopViewStartListener(TelnoTixTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator arg0) {
        super.onAnimationStart(arg0);
        if (topView.mAnimationListener != null) {
            topView.mAnimationListener.onStartAnimation();
        }
    }

}
