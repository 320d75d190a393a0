package com.telnotix.module.enter;

import android.view.animation.Animation;

/**
 * When the splash fade-in ends, the start screen shows its ads or opens the next module.
 */
class StartImageAnimationListener implements Animation.AnimationListener {
    final StartActivity activity;
    StartImageAnimationListener(StartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The screen moves on only when the fade-in ends. Start and repeat events do nothing.
        activity.showAdsOrHome();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
