package com.telnotix.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Outer scroll view of the goods detail page: page one (the goods) above page two (description,
 * properties). It reports reaching its top, over-scrolling, and reaching the top of page two.
 */
public class ScrollViewWrapper extends ScrollView {

	public interface OnScrollChangeListener {
		void onScrolledToTop();

		void onOverScrolled(boolean clampedY);

		void onScrolledListTop();
	}

	private OnScrollChangeListener listener;

	public ScrollViewWrapper(Context context) {
		super(context);
	}

	public ScrollViewWrapper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangeListener(OnScrollChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener == null) {
			return;
		}
		// t is the new vertical offset; 0 is reported on every scroll change that ends at the top.
		if (t == 0) {
			listener.onScrolledToTop();
		}
		// Page one is the first child of the content; its bottom is where page two starts.
		if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
			ViewGroup content = (ViewGroup) getChildAt(0);
			// Needs page one and page two in the content; with one child no crossing is reported.
			if (content.getChildCount() > 1) {
				View pageOne = content.getChildAt(0);
				// Fires only on the step that crosses from above page two's top to at or below it,
				// not while scrolling within page two.
				if (oldt < pageOne.getBottom() && t >= pageOne.getBottom()) {
					listener.onScrolledListTop();
				}
			}
		}
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// clampedY tells whether the vertical scroll was clamped at an edge.
		if (listener != null) {
			listener.onOverScrolled(clampedY);
		}
	}
}
