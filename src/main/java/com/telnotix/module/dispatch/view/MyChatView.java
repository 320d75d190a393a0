/*
 * Draws a two-part ring chart of the grab-order count and the system-dispatch count, with an icon
 * on each arc, a dot and leader line with the count and label beside each arc, and an icon legend
 * along the bottom. The constructor reads sizes and counts from XML attributes, then builds the
 * paints and scaled bitmaps from them. onSizeChanged derives the ring centre and its bounding
 * rectangle, which onDraw needs, so drawing relies on a size pass having run first. onDraw then
 * draws the ring, the arc icons, the dots with their lines and text, and the legend, in that
 * order.
 */
package com.telnotix.module.dispatch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meltarix.android.fydj.R;

/**
 * 抢单 / 系统派单 两项数据的环形统计图
 */
public class MyChatView extends View {

    /**
     * 数据：抢单 & 系统派单
     */
    private int[] numberData = {0, 0};

    /**
     * Indexed like numberData and str, and shared by the arc, the dot and the leader line of each
     * item.
     */
    private int[] mColor = {0xFFFF661A, 0xFF2FA38B};   //第一项为抢单颜色，第二项为派单颜色
    private int noDataColor = 0xFF999999;
    private int textColor = 0xFF444444;
    /**
     * Inner radius of the ring: the arc path lies at mRadius + mStrokeWidth / 2, and the stroke
     * spreads half its width to each side of that path.
     */
    private int mRadius = 70;
    private int mStrokeWidth = 80;
    private int mTextSize = 24;

    private Paint cyclePaint;
    private Paint textPaint;
    private Paint linePaint;
    private Paint pointPaint;
    int mPointRadius = 2;
    private int mLineLength = 100;
    private int mTopMargin = 60;
    private int mRightMargin = 60;
    private int mLeftMargin = 60;
    private int mBottomMargin = 60;

    private int mWidth, mHeight;
    int ovalX, ovalY;
    RectF rectF;
    /**
     * Labels for the leader-line text and the legend; setLableText replaces them.
     */
    private String[] str = {"抢单", "系统派单"};

    int innnerIconWidth = 40;
    int bottomIconWidth = 50;
    int drawables[];
    /**
     * Slots 0 and 1 hold the icons drawn on the arcs, scaled to innnerIconWidth; slots 2 and 3
     * hold the legend icons, scaled to bottomIconWidth.
     */
    Bitmap bitmaps[] = new Bitmap[4];

    Context mContext;

    /**
     * About 0.7071; it projects a distance along a 45° diagonal onto x and onto y.
     */
    final double sinSita = Math.sin(Math.toRadians(45));
    /**
     * Canvas angles run clockwise from 3 o'clock, so -45° points to the upper right and 135° to
     * the lower left; each arc is centred on one of these.
     */
    private final float topStartDegree = -45F;
    private final float bottomStartDegree = 135F;

    public MyChatView(Context context) {
        this(context, null);
    }

    public MyChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // Attributes are read by position in the styleable array. Index 1 fills the first count
        // and index 0 fills the second. The fallbacks are raw pixels.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyChatView);
        numberData[0] = array.getInteger(1, 0);
        numberData[1] = array.getInteger(0, 0);
        mStrokeWidth = (int) array.getDimension(3, 80);
        mRadius = (int) array.getDimension(2, 70);
        mLeftMargin = (int) array.getDimension(6, 60);
        mTopMargin = (int) array.getDimension(8, 60);
        mRightMargin = (int) array.getDimension(7, 60);
        mBottomMargin = (int) array.getDimension(9, 60);
        mPointRadius = (int) array.getDimension(5, 2);
        mLineLength = (int) array.getDimension(4, 100);
        mTextSize = (int) array.getDimension(10, 24);
        innnerIconWidth = (int) array.getDimension(11, 40);
        bottomIconWidth = (int) array.getDimension(12, 50);

        array.recycle();

        // Runs after the attributes are read, because the paints take mStrokeWidth, mTextSize and
        // mPointRadius, and the bitmaps take the icon widths.
        init();

    }

    public void setChatViewPadding(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.mLeftMargin = leftMargin;
        this.mTopMargin = topMargin;
        this.mRightMargin = rightMargin;
        this.mBottomMargin = bottomMargin;
    }

    public void setCycleStrokeWidth(int strokeWidth) {
        this.mStrokeWidth = strokeWidth;
    }

    public void setInnerCycleRadius(int radius) {
        this.mRadius = radius;
    }

    private void init() {
        initPaint();
        initBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;

        // The ring is centred in the width left between the margins. With default values, ovalY =
        // top margin + 70 + 120. The ring's outer edge, at 70 + 80 = 150 from the centre, then
        // sits 40 px below the top margin.
        ovalX = (mWidth - mLeftMargin - mRightMargin) / 2 + mLeftMargin;
        ovalY = mTopMargin + mRadius + mStrokeWidth * 3 / 2;

        // With the defaults the path radius is 70 + 40 = 110, so rectF is a 220 px square centred
        // on (ovalX, ovalY).
        rectF = new RectF(ovalX - mRadius - mStrokeWidth / 2, ovalY - mRadius - mStrokeWidth / 2,
                ovalX + mRadius + mStrokeWidth / 2, ovalY + mRadius + mStrokeWidth / 2);
    }

    // 总和
    private float getTotalPercent() {
        // Returns the plain sum of the counts as a float, and is used as the divisor for the sweep
        // angles.
        float percent = 0;
        for (int i = 0; i < numberData.length; i++) {
            percent += numberData[i];
        }
        return percent;
    }

    /**
     * 圆下面的字
     */
    int iconMarginText = 10;
    int itemMargin = 100;

    /**
     * Each resource is decoded and stretched to a square of the configured width, without
     * filtering.
     */
    private void initBitmap() {
        drawables = new int[]{R.drawable.dispatch_icon_grab_single, R.drawable.dispatch_icon_system_dispatch, R.drawable.dispatch_icon_grab_single_color, R.drawable.dispatch_icon_system_dispatch_color};

        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawables[i]);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, innnerIconWidth, innnerIconWidth,
                    false);
            bitmaps[i] = scaledBitmap;
        }

        for (int i = 2; i < 4; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawables[i]);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bottomIconWidth, bottomIconWidth, false);
            bitmaps[i] = scaledBitmap;
        }
    }

    /**
     * 赋值
     */
    public void setNumberData(int data0, int data1) {
        // The new counts are used the next time onDraw runs.
        numberData[0] = data0;
        numberData[1] = data1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        // The ring is drawn first so that the arc icons land on top of it.
        drawCycle(canvas);
        drawIcon(canvas);
        drawPiontAndLine(canvas);
        drawTextAndLabel(canvas);

    }

    private void drawIcon(Canvas canvas) {
        // The offset on each axis of the arc's midpoint on the path radius: with the defaults,
        // 0.7071 × 110 gives 77. Item 0's icon is centred up and to the right of the centre, item
        // 1's down and to the left.
        int offset = (int) (sinSita * (mRadius + mStrokeWidth / 2));
        for (int i = 0; i < numberData.length; i++) {
            int drawX;
            int drawY;
            if (i == 0) {
                drawY = -offset;
                drawX = offset;
            } else {
                drawY = offset;
                drawX = -offset;
            }
            canvas.drawBitmap(bitmaps[i], drawX + ovalX - innnerIconWidth / 2, drawY + ovalY - innnerIconWidth / 2, null);
        }
    }

    private void drawCycleInnerPicture(Canvas canvas, int i) {

    }

    /**
     * 画点和线
     */
    private void drawPiontAndLine(Canvas canvas) {
        for (int i = 0; i < 2; i++) {
            int pxDis;
            int pyDis;

            float lineToX;
            float lineToY;

            boolean isLeft;

            if (i == 0) {
                // The dot sits on the diagonal at mRadius + 1.5 × stroke, which is 190 with the
                // defaults. That is 40 px beyond the ring's outer edge.
                pxDis = (int) (sinSita * (mRadius + mStrokeWidth * 3 / 2));
                pyDis = -(int) (sinSita * (mRadius + mStrokeWidth * 3 / 2));
                // The slanted part of the leader is 40 px long, about 28 px on each axis, running
                // away from the ring.
                lineToX = (float) (sinSita * 40);
                lineToY = -(float) (sinSita * 40);

                isLeft = true;
            } else {
                pxDis = -(int) (sinSita * (mRadius + mStrokeWidth * 3 / 2));
                pyDis = (int) (sinSita * (mRadius + mStrokeWidth * 3 / 2));
                lineToX = -(float) (sinSita * 40);
                lineToY = (float) (sinSita * 40);

                isLeft = false;
            }

            // linePaint is shared, so its colour is set for each item before the line is drawn.
            linePaint.setColor(mColor[i]);
            pointPaint.setColor(mColor[i]);

            int pointX = pxDis + ovalX;
            int pointY = pyDis + ovalY;
            canvas.drawCircle(pointX, pointY, mPointRadius, pointPaint);

            drawIndicatorLine(canvas, pointX, pointY, lineToX, lineToY, isLeft);

            drawLableAndNumber(canvas, i, pointX + lineToX, pointY + lineToY, isLeft);

        }
    }

    /**
     * 画点对应的指示线
     */
    private void drawIndicatorLine(Canvas canvas, float pointX, float pointY, float lineToX, float lineToY, boolean isLeft) {
        //小圆斜线
        canvas.drawLine(pointX, pointY, pointX + lineToX, pointY + lineToY, linePaint);
        //水平线
        if (isLeft)
            canvas.drawLine(pointX + lineToX, pointY + lineToY, pointX + lineToX + mLineLength, pointY + lineToY, linePaint);
        else
            canvas.drawLine(pointX + lineToX, pointY + lineToY, pointX + lineToX - mLineLength, pointY + lineToY, linePaint);
    }

    /**
     * 画点对应label和数字
     */
    private void drawLableAndNumber(Canvas canvas, int i, float left, float top, boolean isLeft) {
        //数字
        if (isLeft) {
            // When isLeft is true, the horizontal line runs to the right, and both strings are
            // right-aligned to its far end. Whichever way the line runs, the number's baseline
            // sits 0.3 × text size above the line and the label's baseline sits 1.3 × text size
            // below it.
            canvas.drawText(numberData[i] + "", left + mLineLength - textPaint.measureText(numberData[i] + ""), top - mTextSize * 0.3f, textPaint);
            //label
            canvas.drawText(str[i], left + mLineLength - textPaint.measureText(str[i]), top + 1.3f * mTextSize, textPaint);
        } else {
            //数字
            canvas.drawText(numberData[i] + "", left - mLineLength, top - mTextSize * 0.3f, textPaint);
            //label
            canvas.drawText(str[i], left - mLineLength, top + 1.3f * mTextSize, textPaint);
        }
    }

    private void initPaint() {

        cyclePaint = new Paint();
        cyclePaint.setAntiAlias(true);
        cyclePaint.setStyle(Paint.Style.STROKE);
        cyclePaint.setStrokeWidth(mStrokeWidth);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(mTextSize);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStrokeWidth(mPointRadius);
    }

    public void setLableText(int resId1, int resId2) {
        str[0] = mContext.getResources().getString(resId1);
        str[1] = mContext.getResources().getString(resId2);
    }

    public void setLableText(String text1, String text2) {
        // Null or empty input is stored as "", so the length and measureText calls in
        // drawTextAndLabel always get a string.
        str[0] = TextUtils.isEmpty(text1) ? "" : text1;
        str[1] = TextUtils.isEmpty(text2) ? "" : text2;
    }

    private void drawCycle(Canvas canvas) {
        if (this.isCanDraw()) {
            for (int i = 0; i < numberData.length; i++) {
                cyclePaint.setColor(mColor[i]);

                float totalAngle = 360F;
                // Worked example: counts 30 and 10 give sweeps of 270° and 90°.
                float drawSweepAngle = (numberData[i] * totalAngle) / getTotalPercent();

                float drawerStartDegree;
                if (i == 0) {
                    // Subtracting half the sweep centres the arc on its fixed direction. In the
                    // example, arc 0 runs from -180° to 90° and arc 1 from 90° to 180°, so the two
                    // arcs meet exactly.
                    drawerStartDegree = topStartDegree - (drawSweepAngle / 2F);
                    if (drawSweepAngle != 0) {
                        canvas.drawArc(rectF, drawerStartDegree, drawSweepAngle + 1, false, cyclePaint);//不用考虑重合的1个问题。避免重合使得有白线分割。
                    }
                } else {
                    drawerStartDegree = bottomStartDegree - (drawSweepAngle / 2F);
                    if (drawSweepAngle != 0) {
                        canvas.drawArc(rectF, drawerStartDegree, drawSweepAngle + 1, false, cyclePaint);//不用考虑重合的1个问题。避免重合使得有白线分割。
                    }
                }
            }
        } else {
            // When isCanDraw fails, a full ring is drawn in grey instead, which also avoids
            // dividing by a zero total.
            cyclePaint.setColor(noDataColor);
            float drawerStartDegree = 0F;
            float drawSweepAngle = 360F;
            canvas.drawArc(rectF, drawerStartDegree, drawSweepAngle, false, cyclePaint);
        }
    }

    private void drawTextAndLabel(Canvas canvas) {
        //label
        int label0Width = (int) textPaint.measureText(str[0] + str[1], 0, Math.max(0, str[0].length() + str[1].length() - 1));
        int allTextWidth = 0;
        for (int i = 0; i < numberData.length; i++) {
            linePaint.setColor(mColor[i]);
            // Centres the legend row: the free width left after two icons, two icon gaps,
            // itemMargin and the measured label width is halved. The second item is shifted right
            // by allTextWidth.
            int labelLeft = allTextWidth + (mWidth - mLeftMargin - mRightMargin - bottomIconWidth * 2 - iconMarginText * 2 - itemMargin - label0Width) / 2 + mLeftMargin;
            canvas.drawBitmap(bitmaps[i + 2], labelLeft, mHeight - mBottomMargin - bottomIconWidth, null);

            // Measures every character of the label except the last one.
            int labelWidth = (int) textPaint.measureText(str[i], 0, Math.max(0, str[i].length() - 1));
            int textLeft = bottomIconWidth + 10 + labelLeft;

            // The baseline is set half the text size below the icon's vertical centre.
            canvas.drawText(str[i], textLeft, mHeight - mBottomMargin - bottomIconWidth + bottomIconWidth / 2 + mTextSize / 2, textPaint);

            // Item 1 starts this far to the right of where item 0 started: one icon, item 0's
            // label, a 10 px gap and 100 px.
            allTextWidth = bottomIconWidth + labelWidth + 10 + 100;
        }
    }

    /**
     * Drawing needs two counts, neither negative, with a sum above zero; otherwise the grey
     * placeholder ring is drawn.
     */
    private boolean isCanDraw() {
        boolean is = true;
        if (numberData == null || numberData.length == 0) {
            is = false;
        } else if (numberData[0] < 0 || numberData[1] < 0 || (numberData[0] + numberData[1]) == 0) {
            is = false;
        }

        return is;
    }
}
