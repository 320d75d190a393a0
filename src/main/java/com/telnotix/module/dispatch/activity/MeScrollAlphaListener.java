/*
 * Called with the scroll view's new vertical offset t, which is compared with the activity's
 * pageSize to set the top bar's background alpha.
 */
package com.telnotix.module.dispatch.activity;

import com.telnotix.expand.common.ScrollView_Main;

/**
 * Fades in the title bar background as the me screen scrolls down,
 * and shows the title text once scrolled past 100 pixels.
 */
class MeScrollAlphaListener implements ScrollView_Main.ScrollChangeListener {

    final MeActivity activity;

    MeScrollAlphaListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t == 0) {
            activity.topView.getBackground().setAlpha(0);
        } else if (t >= activity.pageSize) {
            activity.topView.getBackground().setAlpha(255);
            activity.topView.getTitleTextView().setVisibility(android.view.View.VISIBLE);
        } else if (t < activity.pageSize) {
            // The Float operands keep the division fractional: with pageSize 500 and t 200, 0.4 ×
            // 250 gives alpha 100, and full 255 is set only once t reaches pageSize.
            int ap = (int) (new Float(t) / new Float(activity.pageSize) * 250);
            activity.topView.getBackground().setAlpha(ap);
            if (t > 100) {
                activity.topView.getTitleTextView().setVisibility(android.view.View.VISIBLE);
            } else {
                activity.topView.getTitleTextView().setVisibility(android.view.View.INVISIBLE);
            }
        }
    }
}
