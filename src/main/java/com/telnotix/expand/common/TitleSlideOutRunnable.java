/*
 * Slides the top view's title downward with a translationY animation from 0 to 40 dp, converted to
 * pixels for the current screen, and marks the title invisible.
 */
package com.telnotix.expand.common;

import android.view.View;

import com.telnotix.module.goods.view.DisplayUtils;

class TitleSlideOutRunnable implements Runnable {

    final TelnoTixTopView topView;

    TitleSlideOutRunnable(TelnoTixTopView topView) {
        this.topView = topView;
    }

    @Override
    public void run() {

        topView.titleTextView.setVisibility(View.INVISIBLE);
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(topView.titleTextView, "translationY",
                new float[]{0, DisplayUtils.dip2px(topView.mContext, 40)}).start();
        topView.titleTextView.setVisibility(View.INVISIBLE);

    }

}
