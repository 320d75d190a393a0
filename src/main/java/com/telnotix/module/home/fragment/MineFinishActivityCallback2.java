/*
 * When the flip animation ends, this callback launches the held intent, finishes the fragment's
 * activity, and overrides the transition with do_nothing so no extra animation appears.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.meltarix.android.fydj.R;

class MineFinishActivityCallback2
        implements FlipAnimationHelper.AnimationEndListener {
    final MineFragment fragment;
    final Intent intent;

    MineFinishActivityCallback2(MineFragment mineFragment, Intent targetIntent) {
        fragment = mineFragment;
       intent = targetIntent;
    }

    @Override
    public void onAnimationEnd() {
        fragment.startActivity(intent);
        fragment.activity.finish();
        // Placed after finish so that the override affects this switch.
        fragment.activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }
}
