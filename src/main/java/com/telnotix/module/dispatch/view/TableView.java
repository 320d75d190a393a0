/*
 * Draws a green disc with a white disc over it, centred in the view, which gives a ring of width
 * radius − innerRadius. Both radii start at 0, so nothing shows until the setters supply them.
 */
package com.telnotix.module.dispatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TableView extends View {

    /**
     * Fill paint for the outer disc.
     */
    Paint mPaint = new Paint();
    /**
     * Fill paint for the inner disc that cuts out the centre.
     */
    Paint mWhitePaint = new Paint();
    int DEFALUT_INNER_RADIUS = 0;
    int DEFALUT_RADIUS = 0;

    int radius = 0;
    int innerRadius = 0;
    float cx, cy;

    Context mContext;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#2FA38B"));
        mPaint.setAntiAlias(true);

        mWhitePaint.setStyle(Paint.Style.FILL);
        mWhitePaint.setColor(Color.parseColor("#FFFFFF"));
        mWhitePaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The white disc must be drawn second so that it covers the middle of the green one.
        canvas.drawCircle(cx, cy, radius, mPaint);
        canvas.drawCircle(cx, cy, innerRadius, mWhitePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The division is done on ints before being stored as a float: a width of 101 gives cx =
        // 50.0.
        cx = w / 2;
        cy = h / 2;
    }

    public void setInnerRadius(int innerRadius) {
        this.innerRadius = innerRadius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Sets both radii at once; the inner radius should stay below the outer one for any ring to
     * show.
     */
    public void setRadius(int innerRadius, int radius) {
        this.innerRadius = innerRadius;
        this.radius = radius;
    }

}
