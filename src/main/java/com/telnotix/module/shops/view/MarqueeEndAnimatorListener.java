/*
 * Animator listener that makes the owning UpMarqueeView's animotionItem invisible once the watched
 * animation finishes. Its start callback does nothing.
 */
package com.telnotix.module.shops.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import android.view.View;

// Listener of the end animation set; hides the scrolling item.
class MarqueeEndAnimatorListener extends AnimatorListenerAdapter {
    final UpMarqueeView marqueeView;

    MarqueeEndAnimatorListener(UpMarqueeView upMarqueeView) {
        super();
        this.marqueeView = upMarqueeView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // INVISIBLE rather than GONE keeps the item's space in the layout.
        marqueeView.animotionItem.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
