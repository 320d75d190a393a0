package com.telnotix.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Inner scroll view of a goods detail page, held inside the page wrapper (page two).
 */
public class TopElasticScrollView extends ScrollView {

	/**
	 * The outer wrapper this view sits in; null until setParentScrollView is called.
	 */
	ScrollViewWrapper parentScrollView;

	public TopElasticScrollView(Context context) {
		super(context);
	}

	public TopElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParentScrollView(ScrollViewWrapper parentScrollView) {
		this.parentScrollView = parentScrollView;
	}
}
