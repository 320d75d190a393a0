/*
 * Draws the rows of a WheelAdapter around currentItem, shifted by scrollingOffset pixels, and
 * turns touch into row changes. Touch goes to a GestureDetector built with a WheelGestureListener
 * for this view, and an ACTION_UP the detector does not consume calls justify. The package-visible
 * fields and the methods doScroll, justify, startScrolling, finishScrolling and setNextMessage are
 * shared with that listener and with the ScrollHandler. doScroll converts pixel offsets into
 * whole-row steps through setCurrentItem, which notifies the listeners. justify runs the Scroller
 * over the leftover offset and posts MESSAGE_FINISH to the handler.
 */
package com.telnotix.module.shopkeeper.component.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel showing five rows with the selected one in the middle. Dragging moves
 * the rows, a fling keeps them turning, and on release the wheel settles on the nearest row
 * (justify). A cyclic wheel wraps around at both ends. Each change of the selected row is reported
 * to the changing listeners.
 */
public class WheelTimeView extends View {

    private static final int VISIBLE_ITEMS = 5;
    /**
     * Length in milliseconds of the Scroller run that justify starts.
     */
    private static final int SCROLLING_DURATION = 400;
    /** Message that makes the animation handler justify once the scroller stops. */
    private static final int MESSAGE_JUSTIFY = 0;
    /** Message that ends the scroll once the scroller stops. */
    private static final int MESSAGE_FINISH = 1;

    /** Row text size in px; 0 uses 18sp. */
    public int TEXT_SIZE;

    WheelAdapter adapter;
    /**
     * Index into the adapter's rows; setCurrentItem keeps it in range only when an adapter with
     * rows is set.
     */
    int currentItem = 0;
    boolean isCyclic = false;
    boolean isScrollingPerformed;
    /**
     * Pixel shift of all rows, added to each baseline in onDraw, so a positive value moves the
     * rows down.
     */
    int scrollingOffset;
    /**
     * Reset to 0 each time justify starts a Scroller run, since that run also begins at y 0.
     */
    int lastScrollY;
    Scroller scroller;
    Handler animationHandler;

    private String label;
    private final GestureDetector gestureDetector;
    private final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelTimeView(Context context) {
        this(context, null);
    }

    public WheelTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        // With long press on, GestureDetector stops reporting scrolls once a press is held, so it
        // is turned off to keep a slow drag moving.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context, new DecelerateInterpolator());
        animationHandler = new ScrollHandler(this);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Without an adapter the index is kept as given. Otherwise a cyclic wheel wraps it into range
     * and a non-cyclic wheel ignores an index outside the rows.
     */
    public void setCurrentItem(int index) {
        if (adapter != null && adapter.getItemsCount() > 0) {
            int count = adapter.getItemsCount();
            if (index < 0 || index >= count) {
                if (!isCyclic) {
                    return;
                }
                // The double modulo also wraps negative indices: with 12 rows, -1 gives 11 and 25
                // gives 1.
                index = ((index % count) + count) % count;
            }
        }
        // The same index notifies nothing and keeps scrollingOffset as it is.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // The offset is zeroed because a new row is now centered; doScroll saves and restores its
        // own remainder around this call.
        scrollingOffset = 0;
        for (WheelChangeListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
        invalidate();
    }

    private float textSize() {
        return TEXT_SIZE > 0 ? TEXT_SIZE
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
    }

    int getItemHeight() {
        // Row height is 2.2 times the text size: 18sp at density 2 is 36 px, giving 79 px rows.
        return (int) (textSize() * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Five rows plus padding, for example 5 × 79 = 395 px with no padding; resolveSize then
        // applies the parent's limit, while the width is always taken as given.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        itemPaint.setTextSize(textSize());
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // half is 3, so seven rows are drawn, one more on each side than the five visible, so a
        // row sliding in during a scroll is already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = itemText(currentItem + i);
            if (text == null) {
                continue;
            }
            if (i == 0 && label != null) {
                text = text + label;
            }
            itemPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row's
            // middle rather than sitting them on it.
            float baseline = centerY + i * itemHeight + scrollingOffset - (itemPaint.ascent() + itemPaint.descent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, baseline, itemPaint);
        }
    }

    private String itemText(int index) {
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return null;
            }
            index = ((index % count) + count) % count;
        }
        return adapter.getItem(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return true;
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * Moves the rows by delta px; every full row height passed changes the selected row.
     */
    void doScroll(int delta) {
        // Expects an adapter, since its row count is read below.
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        // Integer division truncates toward zero: with 79 px rows, offset 100 gives one row up and
        // -100 one row down, while ±60 gives none.
        int count = scrollingOffset / itemHeight;
        // Example: currentItem 5 and offset 100 give pos 4; after setCurrentItem the offset
        // becomes 100 - 79 = 21.
        int pos = currentItem - count;
        int itemsCount = adapter.getItemsCount();
        if (isCyclic && itemsCount > 0) {
            pos = ((pos % itemsCount) + itemsCount) % itemsCount;
        } else if (isScrollingPerformed) {
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemsCount) {
                count = currentItem - itemsCount + 1;
                pos = itemsCount - 1;
            }
        } else {
            // Outside a drag, only pos is clamped and count is left as computed.
            pos = Math.max(pos, 0);
            pos = Math.min(pos, itemsCount - 1);
        }
        // Saved because setCurrentItem resets scrollingOffset to 0.
        int offset = scrollingOffset;
        if (pos != currentItem && itemsCount > 0) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * itemHeight;
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    /**
     * Animates the rows back so the selected one sits exactly in the middle.
     */
    void justify() {
        if (adapter == null) {
            return;
        }
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemHeight = getItemHeight();
        // needToIncrease tells whether a neighbouring row exists on the side the offset points to.
        boolean needToIncrease = offset > 0 ? currentItem < adapter.getItemsCount() : currentItem > 0;
        // A leftover of more than half a row is carried one row plus a pixel further: with 79 px
        // rows, offset 50 becomes 50 - 80 = -30.
        if ((isCyclic || needToIncrease) && Math.abs((float) offset) > (float) itemHeight / 2) {
            offset += offset < 0 ? itemHeight + 1 : -itemHeight - 1;
        }
        // An offset of one pixel or less ends at once with no animation.
        if (Math.abs(offset) > 1) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            setNextMessage(MESSAGE_FINISH);
        } else {
            finishScrolling();
        }
    }

    void startScrolling() {
        // The flag makes doScroll clamp at the ends of a non-cyclic wheel until finishScrolling
        // clears it.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
        }
    }

    void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
        }
        invalidate();
    }

    void clearMessages() {
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
        animationHandler.removeMessages(MESSAGE_FINISH);
    }

    void setNextMessage(int message) {
        // Both kinds are removed before sending, so at most one justify or finish message is
        // pending.
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }
}
