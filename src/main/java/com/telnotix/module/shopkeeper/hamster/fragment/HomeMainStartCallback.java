/*
 * Completes the merchant switch to the home module after the flip-out. It starts the
 * HomeMainActivity intent that carries merchant_id, then finishes the shopkeeper activity.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.meltarix.android.fydj.R;

class HomeMainStartCallback implements FlipAnimationHelper.AnimationEndListener {
    final HomeMainClickListener outer;
    final Intent intent;

    HomeMainStartCallback(HomeMainClickListener outer, Intent intent) {
        this.outer = outer;
        this.intent = intent;
    }

    @Override
    public void onAnimationEnd() {
        outer.homeFragment.startActivity(intent);
        outer.homeFragment.mainActivity.finish();
        // do_nothing for both enter and exit, since the flip has already played the visible
        // transition.
        outer.homeFragment.mainActivity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }
}
