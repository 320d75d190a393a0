/*
 * Runs on every global layout pass of the SK_LoginActivity screen to tell whether the soft
 * keyboard is up. It compares the root view's height with the bottom of the visible window frame.
 * When the keyboard is up, it scrolls so the anchor's bottom sits at the visible edge and hides
 * the user image row. After either branch it refreshes the avatar from activity.loginFlag.
 */
package com.telnotix.module.sign;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telnotix.module.goods.view.DisplayUtils;

class SKLoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SK_LoginActivity activity;
    final View scrollView;
    final View anchorView;

    SKLoginLayoutListener(SK_LoginActivity activity, View scrollView, View anchorView) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        scrollView.getWindowVisibleDisplayFrame(r);

        int screenHeight = scrollView.getRootView().getHeight();

        // Example: a root height of 1920 with a visible bottom of 1100 gives 820, which counts as
        // keyboard shown when it exceeds the DisplayUtils threshold.
        int heightDifference = screenHeight - (r.bottom);

        // keyboard shown: scroll the anchor above it
        if (heightDifference > DisplayUtils.getKeyboardThreshold(activity)) {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            // The scroll is how far the anchor's bottom lies below the visible bottom: anchor top
            // 1000, height 200 and bottom 1100 give 100.
            int scrollHeight = (location[1] + anchorView.getHeight()) - r.bottom;
            scrollView.scrollTo(0, scrollHeight);
            activity.userImgItem.setVisibility(View.INVISIBLE);
        } else {
            scrollView.scrollTo(0, 0);
            activity.userImgItem.setVisibility(View.VISIBLE);
        }

        activity.updateAvatar(activity.loginFlag);
    }
}
