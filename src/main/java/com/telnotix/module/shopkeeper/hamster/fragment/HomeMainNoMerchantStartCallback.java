/*
 * Completes the no-merchant switch to the home module once the flip ends. It starts the held
 * intent, finishes the shopkeeper activity, and turns off the transition animation.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.meltarix.android.fydj.R;

class HomeMainNoMerchantStartCallback implements FlipAnimationHelper.AnimationEndListener {
    final HomeMainNoMerchantClickListener outer;
    final Intent intent;

    HomeMainNoMerchantStartCallback(HomeMainNoMerchantClickListener outer, Intent intent) {
        this.outer = outer;
        this.intent = intent;
    }

    @Override
    public void onAnimationEnd() {
        // Started before finish, so the new screen is launched from a live activity.
        outer.homeFragment.startActivity(intent);
        outer.homeFragment.mainActivity.finish();
        outer.homeFragment.mainActivity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }
}
