/*
 * Keeps an anchor view above the soft keyboard on the login screen by comparing the visible window
 * frame with the root height on every layout pass. While the keyboard is up it scrolls the
 * container and hides the outer layout; otherwise it resets both.
 */
package com.telnotix.module.sign;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class LoginLayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final View container;
	final View anchorView;
	final LoginActivity activity;

	LoginLayoutChangeListener(LoginActivity activity, View container, View anchorView)
	{
		this.activity = activity;
		this.container = container;
		this.anchorView = anchorView;
	}

	@Override
	public void onGlobalLayout()
	{
		Rect frame = new Rect();
		this.container.getWindowVisibleDisplayFrame(frame);
		int rootHeight = this.container.getRootView().getHeight();
		// For example, a root height of 1920 and a frame bottom of 1100 leave 820 pixels covered.
		int hiddenHeight = rootHeight - frame.bottom;
		// More than 100px hidden below the visible frame means the soft keyboard is shown
		if (hiddenHeight > 100)
		{
			int[] location = new int[2];
			this.anchorView.getLocationInWindow(location);
			// For example, an anchor top of 1000 plus a height of 150 minus 1100 gives 50 pixels
			// to scroll.
			int scrollHeight = location[1] + this.anchorView.getHeight() - frame.bottom;
			// Only a larger offset is applied, so repeated passes don't scroll back. 4 is
			// INVISIBLE and 0 is VISIBLE.
			if (scrollHeight > this.activity.scrollOffset)
			{
				this.activity.scrollOffset = scrollHeight;
				this.container.scrollTo(0, scrollHeight);
				this.activity.outerLayout.setVisibility(4);
			}
		}
		else
		{
			this.container.scrollTo(0, 0);
			this.activity.scrollOffset = 0;
			this.activity.outerLayout.setVisibility(0);
		}

		this.activity.adjustLayout(this.activity.rootLayout);
	}
}
