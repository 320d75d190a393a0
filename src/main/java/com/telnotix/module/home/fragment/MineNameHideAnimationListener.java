/*
 * At the end of the hide animation, marks the Mine fragment as not expanded, enables its name row,
 * and wipes the shown user details through clearUserInfo.
 */
package com.telnotix.module.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MineNameHideAnimationListener extends AnimatorListenerAdapter {
    final MineFragment fragment;

    MineNameHideAnimationListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        fragment.expanded = false;
        fragment.llMineName.setEnabled(true);
        fragment.clearUserInfo();
    }
}
