/*
 * Plays a 300 ms animation that slides the search bar up, narrows its background and shifts its
 * inner layout sideways before the search screen opens. The end listener on the vertical slide
 * launches that screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.Display;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.meltarix.android.fydj.R;

class SearchAnimationClickListener implements View.OnClickListener {
    final SK_PromotionListActivity activity;

    SearchAnimationClickListener(SK_PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Moves the search layout up by the top view's height, as measured at click time.
        TranslateAnimation animationY = new TranslateAnimation(0f, 0f, 0f,
                -activity.searchTopView.getHeight());

        ScaleAnimation animationAlpha = new ScaleAnimation(1f, 0.85f, // 水平方向收缩
                1f, 1f);

        Display currentDisplay = activity.getWindowManager().getDefaultDisplay();

        int displayWidth = currentDisplay.getWidth();

        int off = (int) activity.getResources().getDimension(R.dimen.dim20);

        // Horizontal shift in integer pixels: with a 1080 px display, off 40 and an inner width of
        // 400, it is -540 + 80 + 200 = -260.
        TranslateAnimation animation = new TranslateAnimation(0f,
                -displayWidth / 2 + off * 2 + activity.searchInnerLayout.getWidth() / 2, 0f, 0f);

        animationY.setDuration(300);

        animationAlpha.setDuration(300);

        animation.setDuration(300);

        // Fill-after keeps each view at its end position instead of snapping back.
        animationY.setFillAfter(true);

        animationAlpha.setFillAfter(true);

        animation.setFillAfter(true);

        // Only the vertical slide gets a listener, so the search screen opens once, when that
        // slide ends.
        animationY.setAnimationListener(new SearchAnimationEndListener(this));

        activity.searchLayout.startAnimation(animationY);
        activity.searchBackground.startAnimation(animationAlpha);
        activity.searchInnerLayout.startAnimation(animation);
    }
}
