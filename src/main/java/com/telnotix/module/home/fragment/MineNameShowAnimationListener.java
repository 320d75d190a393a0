/*
 * At the end of the show animation, sets the fragment's expanded flag to true and enables the name
 * row; unlike the hide listener, it clears nothing.
 */
package com.telnotix.module.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MineNameShowAnimationListener extends AnimatorListenerAdapter {
    final MineFragment fragment;

    MineNameShowAnimationListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        fragment.expanded = true;
        fragment.llMineName.setEnabled(true);
    }
}
