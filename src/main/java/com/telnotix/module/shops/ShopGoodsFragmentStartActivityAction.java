/*
 * Runs when a flip animation ends. It launches the stored intent for result with request code 100
 * and replaces the transition with the do_nothing animations.
 */
package com.telnotix.module.shops;

import android.content.Intent;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.meltarix.android.fydj.R;

class ShopGoodsFragmentStartActivityAction implements FlipAnimationHelper.AnimationEndListener {
    final ShopGoodsFragmentActivity activity;
    final Intent intent;

    ShopGoodsFragmentStartActivityAction(ShopGoodsFragmentActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAnimationEnd() {
        this.activity.startActivityForResult(this.intent, 100);
        // This call must come right after the start call to apply to that launch. With do_nothing
        // for enter and exit, the flip stays the only visible transition.
        this.activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }
}
