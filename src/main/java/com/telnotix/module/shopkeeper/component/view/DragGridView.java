/*
 * Reorders grid cells by drag: a long-press records the cell's position in dragPosition and dims
 * the cell to half alpha. While dragPosition is set, onTouchEvent takes every event for itself
 * until the finger lifts or the gesture is cancelled. On lift it restores the alpha, finds the
 * cell under the finger and asks the listener to swap the two positions.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Grid whose cells can be reordered: long-press a cell, move the finger over another cell and let
 * go; the listener is asked to swap the two positions (the caller swaps its data and refreshes).
 */
public class DragGridView extends GridView {

    public interface OnItemDragListener {
        void onItemSwap(int positionA, int positionB);
    }

    private OnItemDragListener dragListener;
    /**
     * INVALID_POSITION means no drag is running; any other value is the adapter position of the
     * long-pressed cell.
     */
    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dragPosition = position;
                view.setAlpha(0.5f);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    public void setOnChangeListener(OnItemDragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Child indices count from the first visible cell, so the adapter position is
                // shifted first; if that cell is off screen, the result is null and its alpha is
                // left as it is.
                View dragged = getChildAt(dragPosition - getFirstVisiblePosition());
                if (dragged != null) {
                    dragged.setAlpha(1f);
                }
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                int from = dragPosition;
                dragPosition = INVALID_POSITION;
                // A swap needs a real lift over a different cell; a cancel, a lift off every cell,
                // or a lift on the start cell only ends the drag.
                if (action == MotionEvent.ACTION_UP && target != INVALID_POSITION && target != from
                        && dragListener != null) {
                    dragListener.onItemSwap(from, target);
                }
            }
            // Every event is consumed while dragging, so the grid does not scroll under the
            // finger.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
