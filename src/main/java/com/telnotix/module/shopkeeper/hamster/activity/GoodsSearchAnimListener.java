/*
 * Waits for an animation on the goods screen to end, then opens the goods search screen with the
 * current goods type and keyword and expects a result back.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.meltarix.android.fydj.R;

class GoodsSearchAnimListener implements Animation.AnimationListener {
    final SK_MyGoodsActivity activity;

    GoodsSearchAnimListener(SK_MyGoodsActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Start and repeat need no action; only the end of the animation triggers navigation.
     */
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {

        Intent intent = new Intent(activity, SK_GoodsSearchActivity.class);
        intent.putExtra("GOODS_TYPE",this.activity.goodsType);
        intent.putExtra("keyword",this.activity.keyword);
        // The result of this launch returns to the goods activity under request code 102.
        activity.startActivityForResult(intent, 102);
        // Replaces the default transition with the app's own enter and exit animations.
        activity.overridePendingTransition(R.anim.animation_2, R.anim.animation_1);

    }

}
