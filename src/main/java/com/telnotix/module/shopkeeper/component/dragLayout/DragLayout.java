/*
 * Lays out two children: the first fills the whole layout as the menu, and the second is placed at
 * mainLeft and slides over it. The second child's horizontal travel is 60% of the width. A
 * ViewDragHelper handles touches and settling, using a DragCallback built with this layout, and
 * computeScroll keeps any settle animation running frame by frame. animateView stores the main
 * panel's offset for onLayout and reports the open fraction to the listener. It fires the opened
 * or closed callback once per change of state, which the opened flag tracks. A touch that starts
 * inside a visible ignored view is never intercepted.
 */
package com.telnotix.module.shopkeeper.component.dragLayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Side drawer: the first child is the menu (vg_left), the second the main panel (vg_main), which
 * is dragged right to uncover the menu. Opened, the main panel sits at 60% of the width. The
 * listener hears the open fraction while dragging and when the drawer ends up opened or closed.
 * Drags that start on an ignored view (pagers, horizontal lists) are left to that view.
 */
public class DragLayout extends FrameLayout {

    public interface DragListener {
        void onDrag(float percent);

        void onDrawerOpened();

        void onDrawerClosed();
    }

    private final ViewDragHelper dragHelper;
    private final List<View> ignoredViews = new ArrayList<View>();
    private DragListener dragListener;

    ViewGroup vg_left;
    ViewGroup vg_main;
    int width;
    int height;
    private int range;
    private int mainLeft;
    private boolean opened;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback(this));
    }

    public void setDragListener(DragListener listener) {
        dragListener = listener;
    }

    public ViewGroup getVg_left() {
        return vg_left;
    }

    public ViewGroup getVg_main() {
        return vg_main;
    }

    public void addIgnoredView(View view) {
        ignoredViews.add(view);
    }

    public void clearIgnoredViews() {
        ignoredViews.clear();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        vg_left = (ViewGroup) getChildAt(0);
        vg_main = (ViewGroup) getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // For example, a width of 1080 gives a range of 648 px. The range is 0 until the first
        // size change, and animateView then reports a fraction of 0.
        range = (int) (w * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The menu always fills the layout and never moves; only the main panel is offset, by
        // mainLeft.
        vg_left.layout(0, 0, width, height);
        vg_main.layout(mainLeft, 0, mainLeft + width, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down event is checked. Refusing it here leaves the whole gesture to the child
        // under the finger.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && touchesIgnoredView(ev)) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps every later event of the gesture coming here, so the drag helper
        // sees the whole gesture.
        return true;
    }

    private boolean touchesIgnoredView(MotionEvent ev) {
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            if (view != null && view.isShown() && view.getGlobalVisibleRect(rect)
                    && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the slide by one frame, and another redraw is requested for as
        // long as it reports there is more to do.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void open() {
        // smoothSlideViewTo returns false when the panel is already at the target. animateView is
        // then called straight away so the listener still hears the final state.
        if (dragHelper.smoothSlideViewTo(vg_main, range, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            animateView(range);
        }
    }

    public void close() {
        if (dragHelper.smoothSlideViewTo(vg_main, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            animateView(0);
        }
    }

    /**
     * Records where the main panel now is and tells the listener.
     */
    void animateView(int left) {
        mainLeft = left;
        // The fraction is capped at 1 and guarded against a zero range. For example, a left of 324
        // with a range of 648 gives 0.5.
        float percent = range > 0 ? Math.min(1f, left / (float) range) : 0f;
        if (dragListener == null) {
            return;
        }
        dragListener.onDrag(percent);
        // The opened flag makes each callback fire once per change. Further positions at 0, or at
        // or past the range, repeat only onDrag.
        if (left == 0 && opened) {
            opened = false;
            dragListener.onDrawerClosed();
        } else if (left >= range && !opened) {
            opened = true;
            dragListener.onDrawerOpened();
        }
    }
}
