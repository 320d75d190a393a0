/*
 * Chains the marquee's two animation sets. The item is shown when the start set begins, and the
 * end set runs once the start set finishes. The end set is built lazily on first need and then
 * reused.
 */
package com.telnotix.module.shops.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import android.view.View;

// Listener of the start animation set; shows the scrolling item, then runs the end animation.
class MarqueeStartAnimatorListener extends AnimatorListenerAdapter {
    final UpMarqueeView marqueeView;

    MarqueeStartAnimatorListener(UpMarqueeView upMarqueeView) {
        super();
        this.marqueeView = upMarqueeView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The item is made visible as soon as the start set begins.
        marqueeView.animotionItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Built once through initEndAnimation; later runs restart the same set.
        if (marqueeView.mAnimatorEndSet == null) {
            marqueeView.initEndAnimation();
        }
        marqueeView.mAnimatorEndSet.start();
    }
}
