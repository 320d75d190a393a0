/*
 * A ScrollView that reports each change of its vertical scroll offset to one optional
 * ScrollListener. The other overrides only delegate to ScrollView.
 */
package com.telnotix.module.shops.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	private Context mContext;

	public MyScrollView(Context context) {
		super(context);
		init(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	void init(Context ctx) {
		mContext = ctx;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The parent updates first, then the listener gets the new top offset t in pixels; nothing
		// is reported while no listener is set.
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			onScrollListener.onScrolled(t);
		}
	}

	/**
	 * Holds a single listener: setting another replaces it, and null turns reporting off.
	 */
	private ScrollListener onScrollListener;

	public ScrollListener getOnScrollListener() {
		return onScrollListener;
	}

	public void setOnScrollListener(ScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	public interface ScrollListener {
		public void onScrolled(int top);
	}

}
