/*
 * Pages the sign-in list. onScroll records whether the last rows are visible, and
 * onScrollStateChanged loads more once scrolling stops there.
 */
package com.telnotix.module.sign;

import android.widget.AbsListView;

class SignInScrollListener implements AbsListView.OnScrollListener
{
	final SignInActivity activity;

	SignInScrollListener(SignInActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Load the next page once scrolling stops at the bottom and more data exists
		if (scrollState == 0 && this.activity.reachedBottom && this.activity.signInModel.paginated.getMore() == 1)
		{
			// 0 is SCROLL_STATE_IDLE, and a getMore value of exactly 1 is the only one that
			// triggers loading.
			this.activity.signInModel.loadMore();
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Bottom means the visible range reaches the second-to-last item, e.g. 10 + 9 >= 20 - 1
		// with 20 items. An empty list never counts.
		this.activity.reachedBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
	}
}
