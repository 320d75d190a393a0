/*
 * A LinearLayout holding several list views that decides when a vertical drag should toggle the
 * container's isTop state instead of scrolling a child list. onInterceptTouchEvent measures each
 * drag from the ACTION_DOWN y. When the drag passes 10 px and the lists for the current
 * selectPosition show their first row, it sets downShouldIntercept or upShouldIntercept and takes
 * over the gesture. onTouchEvent then flips isTop once and reports it through MoveMentListener.
 * init() must run after the children are inflated.
 */
package com.telnotix.module.shops.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telnotix.module.shopkeeper.util.AppLogger;
import com.meltarix.android.fydj.R;

/**
 *  逻辑：
 *  左右listview是否到顶
 *  左右listview是否到底
 *  是否拦截事件处理
 */
public class CategoryListParentView extends LinearLayout {

	private Context mContext;
	/**
	 * Looked up by init(); these stay null until it runs, and positions 0 and 1 dereference them.
	 */
	ListView leftView;
	ListView rightView;
	ListView comment_list;
	
	/**
	 * Y of the last ACTION_DOWN; each MOVE measures from here, so the offset covers the whole
	 * gesture rather than one step.
	 */
	public float oldY;
	
	/** 当前滚动高度 */
	private int scrollTop;
	/** 上次滚动高度 */
	private int oldScrollTop;
	
	public CategoryListParentView(Context context) {
		this(context, null);
	}

	public CategoryListParentView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CategoryListParentView(Context context, AttributeSet attrs,
			int defaultStyle) {
		super(context, attrs, defaultStyle);
		this.mContext=context;
	}

	/**
	 * Call after the child views exist, since findViewById searches only this view's current
	 * descendants.
	 */
	public void init() {
		leftView = (ListView) findViewById(R.id.left_category_list_new);
		rightView = (ListView) findViewById(R.id.right_goods_list_new);
		comment_list = (ListView) findViewById(R.id.comment_list);
	}

	/**
	 * Set by changeSelect: 0 checks the left and right lists, 1 the comment list, 2 only isTop;
	 * any other value never intercepts.
	 */
	private int selectPosition;

	public void changeSelect(int position) {
		selectPosition=position;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result = super.dispatchTouchEvent(ev);
		return result;
	}
	
	/**
	 * Set when a downward drag is taken over; onTouchEvent reads it to clear isTop and then resets
	 * it.
	 */
	boolean downShouldIntercept=false;
	/**
	 * Starts true, unlike downShouldIntercept; both are cleared when a gesture ends.
	 */
	boolean upShouldIntercept=true;
	boolean isUp=false;
	/**
	 * Changed only by onTouchEvent; the intercept rules read it to choose which drag direction to
	 * take over.
	 */
	boolean isTop=false;
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int act=ev.getAction();
		
		boolean result;
		
		float y2;
		float detY2;

		switch (act) {
		case MotionEvent.ACTION_DOWN:
			// Record the gesture start and leave the decision to the default behaviour.
			oldY=ev.getY();
			result=super.onInterceptTouchEvent(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			y2 = ev.getY();
			AppLogger.error("nowY "+y2+"  oldY "+oldY);
			// Example: down at y=100 and a move to y=115 give detY2=15, a downward drag; y=95
			// gives -5, inside the dead zone, which falls through to the default call.
			detY2=y2-oldY;
			if(detY2>10){//下拉
				isUp=false;
				switch (selectPosition) {
					case 0:
						// Take over a downward drag only when both lists show row 0 and isTop is
						// true; returning true passes the rest of the gesture to onTouchEvent.
						if (leftView.getFirstVisiblePosition() == 0 && rightView.getFirstVisiblePosition() == 0 && isTop) {
							downShouldIntercept=true;
							return true;
						}
						return super.onInterceptTouchEvent(ev);
					case 1:
						if(comment_list.getFirstVisiblePosition() == 0 && isTop){
							downShouldIntercept=true;
							return true;
						}
						return super.onInterceptTouchEvent(ev);
					case 2:
						if(isTop){
							downShouldIntercept=true;
							return true;
						}
						return super.onInterceptTouchEvent(ev);
					default:
						return super.onInterceptTouchEvent(ev);
				}
			}else{//up
				// Upward drag, the mirror of the downward case: it is taken over only while isTop
				// is false.
				if(detY2<-10){
					isUp=true;
					switch (selectPosition) {
					case 0:
						if (leftView.getFirstVisiblePosition() == 0 && rightView.getFirstVisiblePosition() == 0 && !isTop) {
							upShouldIntercept =true;
							return true;
						}
						// break leads to the default intercept call after the switch.
						break;
					case 1:
						if(comment_list.getFirstVisiblePosition() == 0 && !isTop){
							upShouldIntercept=true;
							return true;
						}
						break;
					case 2:
						if(!isTop){
							upShouldIntercept=true;
							return true;
						}
						break;

					default:
						break;
					}
				}
			}
			result=super.onInterceptTouchEvent(ev);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// End of gesture: both pending claims are cleared, then control falls through into
			// default.
			downShouldIntercept=false;
			upShouldIntercept=false;
		default:
			result=super.onInterceptTouchEvent(ev);
			break;
		}
		return result;
	}
	
	/**
	 * Must be set before a drag can be taken over, because onTouchEvent calls it directly.
	 */
	MoveMentListener mListener;
	
	public interface MoveMentListener{
		public void onTopStateChanged(boolean isTop);
	}
	
	public void setMoveMentListener(MoveMentListener mListener){
		this.mListener=mListener;
	}
	
	/**
	 * Gets the events of a drag that was taken over. The first MOVE after an upward claim sets
	 * isTop to true; the first after a downward claim sets it to false. Each fires the listener
	 * once and clears its flag.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int act=ev.getAction();
		boolean result;
		float y2;
		float detY2;

		switch (act) {
		case MotionEvent.ACTION_DOWN:
			oldY=ev.getY();
			result=super.onTouchEvent(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			y2 = ev.getY();
			detY2=y2-oldY;
			AppLogger.info("ev.getY()  "+ev.getY()+"   detY "+detY2);
			if(upShouldIntercept){
				if(!isTop){
					upShouldIntercept=false;
					isTop=true;
					mListener.onTopStateChanged(isTop);
					return result=true;
				}
			}
			if(downShouldIntercept){
				if(isTop){
					isTop=false;
					mListener.onTopStateChanged(isTop);
					downShouldIntercept=false;
					return result=true;
				}
			}
			result=super.onTouchEvent(ev);
			break;
		case MotionEvent.ACTION_UP:
			y2 = ev.getY();
			detY2=y2-oldY;
			AppLogger.info("ev.getY()  "+ev.getY()+"   detY2 "+detY2);
			// Clearing both flags on UP makes the next gesture start undecided.
			upShouldIntercept=false;
			downShouldIntercept=false;
			result=super.onTouchEvent(ev);
			break;
		default:
			result=super.onTouchEvent(ev);
			break;
		}
		return result;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		scrollTop = t;
		oldScrollTop = oldt;
		super.onScrollChanged(l, t, oldl, oldt);
	}

	/**
	 * Presets a claim. It takes effect on the next MOVE that reaches onTouchEvent, unless an UP or
	 * CANCEL in the intercept step clears it first.
	 */
	public void setDownShouldIntercept(boolean shouldIntercept) {
		downShouldIntercept=shouldIntercept;
	}
	
	public void setUpShouldIntercept(boolean shouldIntercept) {
		upShouldIntercept=shouldIntercept;
	}
	
	
	
	private boolean isCanPullDown() {
		if(leftView.getFirstVisiblePosition() == 0
				|| rightView.getFirstVisiblePosition() == 0){
			return true;
		}else{
			return false;
		}
	}

	private boolean isCanPullUp() {
		if (leftView.getHeight() <= getHeight() + getScrollY()) {
			return true;
		}
		return false;
	}
	
	
}
