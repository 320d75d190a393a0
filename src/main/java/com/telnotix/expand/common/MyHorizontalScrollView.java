package com.telnotix.expand.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to uncover its action view (set with setAction). Let go past half
 * the action's width it stays open, otherwise it slides back. The status listener holds the one
 * "a row is open" flag shared by the list: touching any row while another is open closes them all
 * (onStatusChanged) instead of starting a slide.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnStatusChangeListener {
        void onStatusChanged();

        void setSwiped(boolean swiped);

        boolean isSwiped();
    }

    private View actionView;
    private OnStatusChangeListener statusListener;

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public void setAction(View actionView) {
        this.actionView = actionView;
    }

    public void onStatusChangeListener(OnStatusChangeListener listener) {
        statusListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch on any row while one is open only closes: the shared flag is cleared,
                // the list closes the others, this row slides shut. Returning false means the
                // gesture starts no slide.
                if (statusListener != null && statusListener.isSwiped()) {
                    statusListener.setSwiped(false);
                    statusListener.onStatusChanged();
                    smoothScrollTo(0, 0);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With no action view, or one not laid out yet (width 0), the row never stays
                // open.
                int actionWidth = actionView == null ? 0 : actionView.getWidth();
                // Example: action 200 px wide. Letting go at scrollX 101 snaps open; at 100 or
                // less it slides back.
                if (actionWidth > 0 && getScrollX() > actionWidth / 2) {
                    smoothScrollTo(actionWidth, 0);
                    if (statusListener != null) {
                        statusListener.setSwiped(true);
                    }
                } else {
                    smoothScrollTo(0, 0);
                }
                // Up and cancel never reach HorizontalScrollView, so its own fling cannot undo the
                // snap.
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
