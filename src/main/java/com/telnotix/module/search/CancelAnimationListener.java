package com.telnotix.module.search;

import android.view.animation.Animation;

/**
 * Closes the search screen once its search bar has slid out of sight.
 */
class CancelAnimationListener implements Animation.AnimationListener {
    final SearchActivity activity;

    CancelAnimationListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Finishing on end, not start, lets the slide-out play fully before the screen closes.
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
