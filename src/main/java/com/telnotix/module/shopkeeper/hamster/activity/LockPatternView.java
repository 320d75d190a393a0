/*
 * Draws nine dots in a square sized from the view's shorter side and records which dots a touch
 * path passes near. onTouchEvent fills the shared pattern list, and onDraw reads it to turn joined
 * dots red and link them in the order they were joined. Each finger down starts a new pattern and
 * each finger up reports a copy; clearPattern wipes it, and disableInput ignores touches until
 * enableInput.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3 x 3 gesture lock grid: a finger drawn over the dots joins them (each dot once) and the
 * listener gets the dots joined, numbered 0-8 row by row, when the finger lifts.
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        void onPatternDetected(List<Integer> pattern);
    }

    private final List<Integer> pattern = new ArrayList<Integer>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private boolean inputEnabled = true;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(8);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    /**
     * On a 300 x 450 view each cell is 100 pixels, and the grid fills the top 300 x 300.
     */
    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /**
     * Dot 5 sits in column 5 % 3 = 2 and row 5 / 3 = 1, so with 100-pixel cells its centre is at
     * (250, 150).
     */
    private float centerX(int dot) {
        return cellSize() * (dot % 3) + cellSize() / 2;
    }

    private float centerY(int dot) {
        return cellSize() * (dot / 3) + cellSize() / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || cellSize() <= 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pattern.clear();
        }
        int col = (int) (event.getX() / cellSize());
        int row = (int) (event.getY() / cellSize());
        if (col >= 0 && col < 3 && row >= 0 && row < 3) {
            int dot = row * 3 + col;
            float dx = event.getX() - centerX(dot);
            float dy = event.getY() - centerY(dot);
            // A dot joins only when the touch is within a third of a cell of its centre (squared
            // distance below cellSize²/9), which is about 33 pixels for 100-pixel cells, and it
            // never joins twice.
            if (!pattern.contains(dot) && dx * dx + dy * dy < cellSize() * cellSize() / 9) {
                pattern.add(dot);
            }
        }
        // A copy is handed over so that clearing on the next finger down cannot change a list the
        // listener kept; an empty pattern is not reported.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && !pattern.isEmpty()) {
            listener.onPatternDetected(new ArrayList<Integer>(pattern));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cellSize() / 8;
        for (int dot = 0; dot < 9; dot++) {
            dotPaint.setColor(pattern.contains(dot) ? Color.RED : Color.GRAY);
            canvas.drawCircle(centerX(dot), centerY(dot), radius, dotPaint);
        }
        for (int i = 1; i < pattern.size(); i++) {
            canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)),
                    centerX(pattern.get(i)), centerY(pattern.get(i)), linePaint);
        }
    }
}
