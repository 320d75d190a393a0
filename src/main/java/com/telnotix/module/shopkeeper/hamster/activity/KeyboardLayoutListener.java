/*
 * Reacts to the soft keyboard on the add-shop screen by watching layout changes. When something
 * covers more than 100 pixels of the window, it scrolls the content view to put the focused view's
 * bottom plus offset at the visible bottom and hides the logo and top layouts. Otherwise the
 * scroll resets to 0 and both layouts reappear.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import com.meltarix.android.fydj.R;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SK_AddShopActivity activity;
    final View contentView;
    final View focusedView;
    final float offset;

    KeyboardLayoutListener(SK_AddShopActivity sK_AddShopActivity, View view, View view2, float f) {
        this.activity = sK_AddShopActivity;
        this.contentView = view;
        this.focusedView = view2;
        this.offset = f;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(rect);
        // The covered height is the root height minus the visible bottom, so a root of 1920 with a
        // visible bottom of 1100 gives 820, above the 100 threshold.
        if (this.contentView.getRootView().getHeight() - rect.bottom > 100) {
            int[] iArr = new int[2];
            this.focusedView.getLocationInWindow(iArr);
            // With focused top 1000, height 100, offset 50 and visible bottom 1100, the scroll is
            // 1000+100+50-1100 = 50 pixels up.
            this.contentView.scrollTo(0, (iArr[1] + this.focusedView.getHeight() + ((int) this.offset)) - rect.bottom);
            this.activity.logoLayout.setAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.alpha_out));
            // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so hidden layouts keep their
            // space.
            this.activity.logoLayout.setVisibility(4);
            this.activity.topLayout.setVisibility(4);
            return;
        }
        this.contentView.scrollTo(0, 0);
        this.activity.logoLayout.setVisibility(0);
        this.activity.logoLayout.setAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.alpha_in));
        this.activity.topLayout.setVisibility(0);
    }
}
