/*
 * Flips the detail screen's bar between shown and hidden on each click, picking the branch from
 * barShown. Both branches disable barToggleView, run a 600 ms translationY animation on barLayout
 * with a matching alpha animation on maskView, and hand the final state to
 * GoodDetailToggleHideAnimatorListener or GoodDetailToggleShowAnimatorListener when the slide
 * ends. Those end listeners set barShown and re-enable the toggle, so the next click takes the
 * other branch.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.nineoldandroids.animation.ObjectAnimator;

class GoodDetailToggleBarClickListener implements View.OnClickListener {

    final SK_GoodDetailActivity activity;

    GoodDetailToggleBarClickListener(SK_GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.barShown) {

            // Taps are blocked while the animation runs, because barShown only changes in the end
            // callback.
            activity.barToggleView.setEnabled(false);

            int toolbarHeight = activity.barLayout.getHeight();
            // Example: a bar 120 high and a title 40 high give 120 + 40 - 1 = 159 pixels of
            // downward offset.
            float toY = toolbarHeight + activity.barTitleView.getHeight() - 1;

            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.barLayout, "translationY", toY);
            animator.setDuration(600);
            animator.addListener(new GoodDetailToggleHideAnimatorListener(this));
            animator.start();

            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(600);
            activity.maskView.setAnimation(animation);
            animation.start();
            activity.maskView.setVisibility(View.GONE);
        } else {

            activity.barToggleView.setEnabled(false);

            int toolbarHeight = activity.barLayout.getHeight();
            // Starts from the hidden offset, e.g. 159, set by the hide branch.
            float fromY = toolbarHeight + activity.barTitleView.getHeight() - 1;
            // Zero offset, moving the bar back to its resting place in the opposite direction to
            // the hide branch.
            float toY = 0;

            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.barLayout, "translationY", fromY, toY);
            animator.setDuration(600);
            animator.addListener(new GoodDetailToggleShowAnimatorListener(this));
            animator.start();

            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(600);
            activity.maskView.setAnimation(animation);
            // The mask is made visible before the fade-in starts, so it is drawn for the whole
            // animation.
            activity.maskView.setVisibility(View.VISIBLE);
            animation.start();
        }
    }
}
