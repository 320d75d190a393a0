package com.telnotix.expand.common;

/**
 * Forwards the animation start event to the top view's listener when one is set.
 */
class TopViewStartListener extends com.nineoldandroids.a.b {

    final TelnoTixTopView topView;

    TopViewStartListener(TelnoTixTopView topView) {
        this.topView = topView;
    }

    @Override
    public void a(com.nineoldandroids.a.a arg0) {
        super.a(arg0);
        if (topView.mAnimationListener != null) {
            topView.mAnimationListener.onStartAnimation();
        }
    }

}
