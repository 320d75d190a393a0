/*
 * Forwards the end of a top view animation to the view's animation listener and does nothing when
 * no listener is set.
 */
package com.telnotix.expand.common;

class TopViewEndListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final TelnoTixTopView topView;

    TopViewEndListener(TelnoTixTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator arg0) {
        super.onAnimationEnd(arg0);
        if (topView.mAnimationListener != null) {
            topView.mAnimationListener.onEndAnimation();
        }
    }

}
