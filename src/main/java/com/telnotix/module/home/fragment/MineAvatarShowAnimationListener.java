/*
 * Runs when an animation on the Mine fragment ends: it marks the header as collapsed and swaps the
 * large avatar for the small avatar and the level badge.
 */
package com.telnotix.module.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class MineAvatarShowAnimationListener extends AnimatorListenerAdapter {
    final MineFragment fragment;

    MineAvatarShowAnimationListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        fragment.expanded = false;
        fragment.llMineName.setEnabled(true);
        fragment.mineUserLevel.setVisibility(View.VISIBLE);
        // The large image is set to GONE rather than INVISIBLE, so it gives up its layout space.
        fragment.mineUserImage2.setVisibility(View.VISIBLE);
        fragment.mineUserImage.setVisibility(View.GONE);
    }
}
