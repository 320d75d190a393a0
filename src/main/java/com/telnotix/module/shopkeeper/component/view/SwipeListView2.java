package com.telnotix.module.shopkeeper.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * List whose rows slide left, as LeftSlidingListView, with pulling to refresh or load more off: its
 * pull header and footer stay empty, and no divider marks the header.
 */
public class SwipeListView2 extends LeftSlidingListView {

    public SwipeListView2(Context context) {
        this(context, null);
    }

    public SwipeListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These hide the header content and the footer hint. Both views stay in the list.
        setPullRefreshEnable(false);
        setPullLoadEnable(false);
        setHeaderDividersEnabled(false);
    }

    /**
     * Closes the row at once, before its item is removed, so the recycled view comes back closed.
     */
    public void deleteItem(View view) {
        // This also clears the list's open state, even if view is not the row that was open.
        hiddenRight(view);
    }
}
