package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.meltarix.android.fydj.R;

/**
 * When the search bar has slid up, opens the goods search that picks the promoted goods; the pick
 * comes back on request 101 with result 99.
 */
class SearchPanelAnimationListener implements Animation.AnimationListener {
    final SK_AddPromotionActivity activity;

    SearchPanelAnimationListener(SK_AddPromotionActivity activity) {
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
        // Started at the end of the slide, so the search opens only after the panel has finished
        // moving.
        Intent intent = new Intent(activity, SK_SearchActivity.class);
        intent.putExtra("type", "pgoods");
        // The goods currently chosen for the promotion go along as "goods_id".
        intent.putExtra("goods_id", activity.goodsId);
        activity.startActivityForResult(intent, 101);
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);
    }
}
