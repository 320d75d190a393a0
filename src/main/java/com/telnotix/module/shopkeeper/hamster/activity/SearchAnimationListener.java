/*
 * Acts only at the end of the slide animation and ignores its start and repeat. At that point it
 * opens the search screen in "gifts" mode with the activity's current keywords, then swaps in its
 * own enter and exit animations.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.meltarix.android.fydj.R;

/**
 * Opens the gift search once the search bar has slid up; the result comes back with request code
 * 100.
 */
class SearchAnimationListener implements Animation.AnimationListener {

    final SK_GiftChooseActivity activity;

    SearchAnimationListener(SK_GiftChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(activity, SK_SearchActivity.class);
        intent.putExtra("type", "gifts");
        intent.putExtra("KEYWORDS", activity.keywords);
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }
}
