package com.telnotix.module.dispatch.activity;

import android.app.Activity;
import android.content.Intent;

import com.telnotix.expand.animation.FlipAnimationHelper;

/**
 * Once the flip-out animation has ended, opens the given screen and closes this one.
 */
class IntentLaunchCallback implements FlipAnimationHelper.AnimationEndListener {

    final Activity activity;
    final Intent intent;

    IntentLaunchCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAnimationEnd() {
        // Starts the next screen first, then finishes, so back from it does not return here.
        activity.startActivity(intent);
        activity.finish();
    }
}
