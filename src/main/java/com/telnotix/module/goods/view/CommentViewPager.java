package com.telnotix.module.goods.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the shop comment lists; the comment screens only look it up by id.
 */
public class CommentViewPager extends ViewPager {

	public CommentViewPager(Context context) {
		super(context);
	}

	public CommentViewPager(Context context, AttributeSet attrs) {
		// Both constructors only pass through; this one is used when the view is inflated from a
		// layout.
		super(context, attrs);
	}
}
