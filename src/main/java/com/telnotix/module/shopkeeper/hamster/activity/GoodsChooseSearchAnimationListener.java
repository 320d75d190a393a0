/*
 * Waits for an animation on the goods choose screen to end, then opens SK_SearchActivity with type
 * "gifts" and the activity's current keyword, using custom transition animations.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.meltarix.android.fydj.R;

class GoodsChooseSearchAnimationListener implements Animation.AnimationListener {

    final SK_GoodsChooseActivity activity;

    GoodsChooseSearchAnimationListener(SK_GoodsChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * Start and repeat need no action; only the end of the animation triggers navigation.
     */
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
        intent.putExtra("KEYWORDS", activity.keyword);
        // Request code 100 is how the result of this search reaches the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 100);
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }
}
