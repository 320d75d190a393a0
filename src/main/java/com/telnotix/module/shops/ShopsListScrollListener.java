/*
 * Scroll listener for the goods list of ShopsListActivity that shows or hides the back-to-top
 * button. It uses the activity's loading flag and scrollPosition.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.AbsListView;

class ShopsListScrollListener implements AbsListView.OnScrollListener {
    final ShopsListActivity activity;

    ShopsListScrollListener(ShopsListActivity shopsListActivity) {
        activity = shopsListActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        switch (i) {
            // In state 0 the hide check runs second, so first position 0 hides the button even
            // when the last visible position is above 1.
            case 0: {
                activity.loading = true;
                if (activity.xlvGoodsList.getLastVisiblePosition() > 1) {
                    activity.ivBackTop.setVisibility(View.VISIBLE);
                }
                if (activity.xlvGoodsList.getFirstVisiblePosition() == 0) {
                    activity.ivBackTop.setVisibility(View.GONE);
                }
            }
            break;
            // State 2 only re-arms loading; any other state changes nothing.
            case 2: {
                activity.loading = true;
                break;
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
        // Example: scrollPosition 3 and firstVisibleItem 5 with loading true shows the button and
        // clears loading. Later moves change nothing until a state change sets loading again.
        if (firstVisibleItem > activity.scrollPosition && activity.loading) {
            activity.ivBackTop.setVisibility(View.VISIBLE);
            activity.loading = false;
        } else if (firstVisibleItem < activity.scrollPosition && activity.loading) {
            activity.loading = false;
        }
        // This is updated on every callback, so each comparison uses the previous first visible
        // item.
        activity.scrollPosition = firstVisibleItem;

    }
}
