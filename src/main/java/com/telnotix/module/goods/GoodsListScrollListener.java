package com.telnotix.module.goods;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button once the goods list has left its first rows, and keeps the first
 * visible row in scrollOffset.
 */
class GoodsListScrollListener implements AbsListView.OnScrollListener {
	final GoodsListActivity activity;

	GoodsListScrollListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			if (activity.xlvGoodsList.getFirstVisiblePosition() == 0) {
				activity.ivBackTop.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem > activity.scrollOffset && firstVisibleItem > 1) {
			activity.ivBackTop.setVisibility(View.VISIBLE);
		}
		activity.scrollOffset = firstVisibleItem;
	}
}
