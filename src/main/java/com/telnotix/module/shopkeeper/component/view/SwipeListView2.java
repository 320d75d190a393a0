package com.telnotix.module.shopkeeper.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * List whose rows slide left. Each row is wider than the list by the right view width; sliding a row left uncovers
 * its right part (e.g. a delete button). Let go past half of that width the row stays open
 * (flag 1), otherwise it slides back (flag 0). Touching another row while one is open closes the
 * open one. mCurrentItemView is the row last touched.
 */
public class SwipeListView2 extends ListView {

    public static View mCurrentItemView;
    /** 1 while a row's right part is shown, else 0. */
    public int flag = 0;

    private int rightViewWidth;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean horizontalMove;
    private View openView;

    public SwipeListView2(Context context) {
        this(context, null);
    }

    public SwipeListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rightViewWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    public void setRightViewWidth(int rightViewWidth) {
        this.rightViewWidth = rightViewWidth;
    }

    public boolean isIsShown() {
        return flag == 1;
    }

    public void showRight(View view) {
        if (view != null) {
            view.scrollTo(rightViewWidth, 0);
            openView = view;
            flag = 1;
        }
    }

    public void hiddenRight(View view) {
        if (view != null) {
            view.scrollTo(0, 0);
        }
        openView = null;
        flag = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            horizontalMove = false;
            int position = pointToPosition((int) downX, (int) downY);
            View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            if (flag == 1 && openView != null && row != openView) {
                hiddenRight(openView);
                return true;
            }
            mCurrentItemView = row;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontal(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontal(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (!horizontalMove && dx > touchSlop && dx > dy) {
            horizontalMove = true;
        }
        return horizontalMove;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mCurrentItemView != null && isHorizontal(ev)) {
                    int start = mCurrentItemView == openView ? rightViewWidth : 0;
                    int scroll = (int) (start + downX - ev.getX());
                    mCurrentItemView.scrollTo(Math.max(0, Math.min(rightViewWidth, scroll)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (horizontalMove && mCurrentItemView != null) {
                    horizontalMove = false;
                    if (mCurrentItemView.getScrollX() > rightViewWidth / 2) {
                        showRight(mCurrentItemView);
                    } else {
                        hiddenRight(mCurrentItemView);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Closes the row at once, before its item is removed, so the recycled view comes back closed.
     */
    public void deleteItem(View view) {
        hiddenRight(view);
    }
}
