package com.telnotix.expand.common;

/**
 * Forwards the animation end event to the top view's listener when one is set.
 */
class TopViewEndListener extends com.nineoldandroids.a.b {

    final TelnoTixTopView topView;

    TopViewEndListener(TelnoTixTopView topView) {
        this.topView = topView;
    }

    @Override
    public void a(com.nineoldandroids.a.a arg0) {
        super.a(arg0);
        if (topView.mAnimationListener != null) {
            topView.mAnimationListener.onEndAnimation();
        }
    }

}
