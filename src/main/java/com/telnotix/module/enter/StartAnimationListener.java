/*
 * Listener for the ad pager's 3000 ms timer animation from StartActivity.setupAdPager. When the
 * animation ends it routes through openModule and closes the splash; the other callbacks do
 * nothing.
 */
package com.telnotix.module.enter;

import android.view.animation.Animation;

import com.meltarix.android.fydj.R;

class StartAnimationListener implements Animation.AnimationListener {
    final StartActivity activity;
    StartAnimationListener(StartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs only while the listener is still attached; StartActivity.onPageSelected
        // removes it once the last ad page is reached.
        activity.openModule();
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
