/*
 * Shows or hides the back-to-top button of the seller-goods list in response to scroll events. It
 * shares two fields with the activity: backTopArmed and lastFirstVisibleItem. Idle and fling state
 * changes re-arm the flag, and onScroll reacts only to the first change of the top row after
 * arming.
 */
package com.telnotix.module.search;

import android.view.View;
import android.widget.AbsListView;

class SellerGoodsScrollListener implements AbsListView.OnScrollListener {
    final SearchSellerGoodsActivity activity;

    SellerGoodsScrollListener(SearchSellerGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // At rest, the button is shown once the last visible row is past index 1 and then
            // hidden if row 0 is at the top. The second test wins, so first 0 and last 5 ends
            // hidden.
            case SCROLL_STATE_IDLE:
                activity.backTopArmed = true;
                if (activity.xlvGoodsList.getLastVisiblePosition() > 1) {
                    activity.ivBackTop.setVisibility(View.VISIBLE);
                }
                if (activity.xlvGoodsList.getFirstVisiblePosition() == 0) {
                    activity.ivBackTop.setVisibility(View.GONE);
                }
                break;
            case SCROLL_STATE_FLING:
                activity.backTopArmed = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // A growing firstVisibleItem shows the button and disarms the flag, so later calls in the
        // same gesture change nothing.
        if (firstVisibleItem > activity.lastFirstVisibleItem && activity.backTopArmed) { // 上滑
            activity.ivBackTop.setVisibility(View.VISIBLE);
            activity.backTopArmed = false;
        } else if (firstVisibleItem < activity.lastFirstVisibleItem && activity.backTopArmed) { // 下滑
            // Moving back toward the top only disarms the flag and leaves the button as it is.
            activity.backTopArmed = false;
        }
        // Updated on every call so the next comparison uses the latest top row.
        activity.lastFirstVisibleItem = firstVisibleItem;

    }
}
