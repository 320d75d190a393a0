/*
 * Clips the image's drawing to a rounded rectangle the size of the view. The corner radius is read
 * once from resources in the constructor, and onDraw rebuilds the path from the current width and
 * height on every draw.
 */
package com.telnotix.expand.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its picture with rounded corners (radius R.dimen.widgets_round_corner).
 */
public class SelectableRoundedImageView extends ImageView {
    /**
     * The path and rectangle are reused so that onDraw allocates nothing. They are reset and
     * refilled on each draw because the view's size can change between draws.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = context.getResources().getDimension(com.meltarix.android.fydj.R.dimen.widgets_round_corner);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        // The clip covers only what ImageView draws in onDraw. Save and restore keep it from
        // applying to anything drawn on the canvas afterwards.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
