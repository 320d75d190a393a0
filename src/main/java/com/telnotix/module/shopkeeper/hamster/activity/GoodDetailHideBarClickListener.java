/*
 * Hides the detail screen's bar on click. It acts only while barShown is true: it slides barLayout
 * down and fades maskView out, both over 600 ms, and leaves the state update to
 * GoodDetailHideBarAnimatorListener when the slide ends.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.nineoldandroids.animation.ObjectAnimator;

class GoodDetailHideBarClickListener implements View.OnClickListener {

    final SK_GoodDetailActivity activity;

    GoodDetailHideBarClickListener(SK_GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.barShown) {
            // The toggle stays disabled until the slide ends, so repeated taps cannot start a
            // second animation while barShown is still true.
            activity.barToggleView.setEnabled(false);

            // slide the bar out of view and fade the mask away
            int toolbarHeight = activity.barLayout.getHeight();
            // The offset is bar height plus title height minus one, e.g. 120 + 40 - 1 = 159; with
            // a single value the animator starts from the current translationY.
            float toY = toolbarHeight + activity.barTitleView.getHeight() - 1;

            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.barLayout, "translationY", toY);
            animator.setDuration(600);
            animator.addListener(new GoodDetailHideBarAnimatorListener(this));
            animator.start();

            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(600);
            activity.maskView.setAnimation(animation);
            animation.start();
            activity.maskView.setVisibility(View.GONE);
        }
    }
}
