/*
 * Lays out children as a square grid shifted up by scroll, and reorders them on drop. A long press
 * sets dragged and lastTarget; from then on onInterceptTouchEvent takes the gesture, each move
 * places the dragged cell under the finger and lays the rest out by displayIndex, and the drop
 * removes and reinserts the child before telling the listener. Moves with no drag scroll the grid
 * instead, clamped by clampScroll. The package-visible fields and methods are reachable from
 * DragScrollRunnable, which is given this grid and posted on attach.
 */
package com.telnotix.expand.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of equal square cells in four columns that scrolls vertically and lets a cell be picked up
 * with a long press and dropped on another cell's place; the others move up or down to make room
 * and the move listener hears (from, to). While a cell is dragged near the top or bottom edge the
 * grid scrolls (DragScrollRunnable, every 25 ms), and a flung grid keeps gliding.
 */
public class DragGridView extends ViewGroup implements View.OnLongClickListener {

    public interface OnItemMoveListener {
        void onItemMoved(int fromPosition, int toPosition);
    }

    private static final int COLUMNS = 4;

    /** Index of the dragged cell, or -1. */
    int dragged = -1;
    int lastY = -1;
    int padding;
    int scroll = 0;
    /**
     * The last move's delta, in pixels, positive when the finger moved up.
     */
    float lastDelta = 0;
    boolean touching = false;
    final Handler handler = new Handler();

    private int childSize;
    private int lastX = -1;
    /**
     * Index the dragged cell would land on if dropped now, or -1 with no drag.
     */
    private int lastTarget = -1;
    /**
     * Cleared once the finger has scrolled, so a long press that arrives mid-scroll starts no
     * drag.
     */
    private boolean enabled = true;
    private OnItemMoveListener moveListener;
    private final Runnable updateTask = new DragScrollRunnable(this);

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        moveListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a second attach from posting the task twice.
        handler.removeCallbacks(updateTask);
        handler.postDelayed(updateTask, 25);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(updateTask);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        // Every child added, including one reinserted after a drop, gets this grid as its
        // long-press listener.
        child.setOnLongClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For width 320: padding 320 / 32 = 10 and childSize (320 - 50) / 4 = 67, so each column
        // step is 77 px.
        padding = width / (COLUMNS * 8);
        childSize = (width - padding * (COLUMNS + 1)) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // With 9 children that is 3 rows, 3 * 77 + 10 = 241 px, limited by what the parent allows.
        setMeasuredDimension(width, resolveSize(rowCount() * (childSize + padding) + padding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mlayout(l, t, r, b);
    }

    /**
     * Places every cell at its grid position less the scroll; the dragged cell stays under the
     * finger.
     */
    void mlayout(int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // The dragged cell is skipped because onTouchEvent places it under the finger itself.
            if (i == dragged) {
                continue;
            }
            int index = displayIndex(i);
            int x = padding + (childSize + padding) * (index % COLUMNS);
            int y = padding + (childSize + padding) * (index / COLUMNS) - scroll;
            getChildAt(i).layout(x, y, x + childSize, y + childSize);
        }
    }

    /**
     * Where cell i shows while another cell is dragged over lastTarget.
     */
    private int displayIndex(int i) {
        if (dragged == -1 || lastTarget == -1) {
            return i;
        }
        // Dragging cell 1 over 4 shows cells 2, 3 and 4 one slot earlier, in slots 1 to 3, leaving
        // slot 4 free.
        if (dragged < lastTarget && i > dragged && i <= lastTarget) {
            return i - 1;
        }
        // Dragging cell 4 over 1 shows cells 1, 2 and 3 one slot later, freeing slot 1.
        if (dragged > lastTarget && i >= lastTarget && i < dragged) {
            return i + 1;
        }
        return i;
    }

    private int rowCount() {
        // Rounds up: 9 children in 4 columns make 3 rows.
        return (getChildCount() + COLUMNS - 1) / COLUMNS;
    }

    int getMaxScroll() {
        int contentHeight = rowCount() * (childSize + padding) + padding;
        // With content 241 px high in a 200 px view the most scroll is 41; a taller view gives 0.
        return Math.max(0, contentHeight - (getBottom() - getTop()));
    }

    void clampScroll() {
        int max = getMaxScroll();
        if (scroll > max) {
            scroll = max;
            // At either edge the last step's delta is dropped along with the overshoot.
            lastDelta = 0;
        } else if (scroll < 0) {
            scroll = 0;
            lastDelta = 0;
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The dragged cell is drawn last, above the others.
        if (dragged == -1) {
            return i;
        }
        if (i == childCount - 1) {
            // With 4 children and cell 1 dragged the order is 0, 2, 3, 1.
            return dragged;
        }
        return i >= dragged ? i + 1 : i;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!enabled) {
            return false;
        }
        // Returns -1 for a view that is not a direct child, which starts no drag.
        int index = indexOfChild(v);
        if (index == -1) {
            return false;
        }
        dragged = index;
        lastTarget = index;
        if (getParent() != null) {
            // Stops a scrolling parent from taking over the touches of the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private int targetAt(int x, int y) {
        // Gaps count with the cell to their left or above, since each cell and the gap after it
        // share one step.
        int column = (x - padding) / (childSize + padding);
        int row = (y + scroll - padding) / (childSize + padding);
        // x is checked against padding because integer division rounds toward zero, so a point
        // just left of the first column would still yield column 0.
        if (x < padding || column >= COLUMNS || row < 0) {
            return -1;
        }
        int index = row * COLUMNS + column;
        // An empty slot in the last row is no target, so the previous target stays.
        return index < getChildCount() ? index : -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
            lastX = (int) ev.getX();
            // Recorded here as well because a touch starting on a child may never give this grid
            // an ACTION_DOWN.
            lastY = (int) ev.getY();
        }
        // Once a drag has started the grid takes the rest of the gesture away from the child.
        return dragged != -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger moving up gives a positive delta, which scrolls the content up.
                int delta = lastY - y;
                if (dragged != -1) {
                    View child = getChildAt(dragged);
                    int left = x - childSize / 2;
                    int top = y - childSize / 2;
                    // Centres the dragged cell on the finger; the screen y is used as is, with
                    // scroll added only inside targetAt.
                    child.layout(left, top, left + childSize, top + childSize);
                    int target = targetAt(x, y);
                    if (target != -1 && target != lastTarget) {
                        lastTarget = target;
                        // Relayout only when the target changes, so the other cells shift once per
                        // new slot.
                        requestLayout();
                    }
                } else {
                    scroll += delta;
                    clampScroll();
                    if (Math.abs(delta) > 2) {
                        // A move of more than 2 px counts as scrolling and blocks a long press for
                        // the rest of this touch.
                        enabled = false;
                    }
                    requestLayout();
                }
                lastX = x;
                lastY = y;
                lastDelta = delta;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != -1) {
                    int from = dragged;
                    int to = lastTarget;
                    // Cleared before the reorder so the layout and drawing order that follow treat
                    // every cell normally.
                    dragged = -1;
                    lastTarget = -1;
                    if (to != -1 && to != from) {
                        View child = getChildAt(from);
                        // After removing cell 1 the later cells shift down one index, so inserting
                        // at 4 puts it at index 4 of the final order.
                        removeViewAt(from);
                        addView(child, to);
                        if (moveListener != null) {
                            // Called after the children are reordered, with the original and new
                            // index.
                            moveListener.onItemMoved(from, to);
                        }
                    }
                    requestLayout();
                }
                lastX = -1;
                lastY = -1;
                enabled = true;
                touching = false;
                break;
        }
        return true;
    }
}
