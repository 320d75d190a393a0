/*
 * Keeps an anchor view visible above the soft keyboard by scrolling a container on each global
 * layout pass, tracking the largest scroll so far in the activity's scrollOffset.
 */
package com.telnotix.module.sign;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginBindActivity activity;
    final View scrollView;
    final View anchorView;

    KeyboardLayoutListener(LoginBindActivity activity, View scrollView, View anchorView) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.scrollView.getWindowVisibleDisplayFrame(rect);
        // A gap of more than 100 px between the root view's height and the visible frame's bottom
        // is taken to mean the keyboard is open.
        if (this.scrollView.getRootView().getHeight() - rect.bottom > 100) {
            int[] loc = new int[2];
            this.anchorView.getLocationInWindow(loc);
            // Amount the anchor's bottom edge sits below the visible area, e.g. top 1000 + height
            // 150 - visible bottom 1100 = 50.
            int offset = loc[1] + this.anchorView.getHeight() - rect.bottom;
            // Only scrolls further, never back, while the keyboard stays open.
            if (offset > this.activity.scrollOffset) {
                this.activity.scrollOffset = offset;
                this.scrollView.scrollTo(0, offset);
            }
        } else {
            this.scrollView.scrollTo(0, 0);
            this.activity.scrollOffset = 0;
        }
    }
}
