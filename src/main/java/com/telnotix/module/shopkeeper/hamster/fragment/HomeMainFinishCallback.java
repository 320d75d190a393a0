/*
 * Finishes the activity once the flip-out has played, and replaces the system exit animation with
 * do_nothing so the flip is the only visible transition.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.meltarix.android.fydj.R;

class HomeMainFinishCallback implements FlipAnimationHelper.AnimationEndListener {
    final HomeMainClickListener outer;

    HomeMainFinishCallback(HomeMainClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd() {
        outer.homeFragment.mainActivity.finish();
        outer.homeFragment.mainActivity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }
}
