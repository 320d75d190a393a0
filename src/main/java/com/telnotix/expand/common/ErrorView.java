/*
 * A vertical LinearLayout that centres a single image, set to a default picture at creation and
 * swapped by setErrorImageResource.
 */
package com.telnotix.expand.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltarix.android.fydj.R;

/**
 * Empty-state view: one centred picture that the screen chooses ("no goods", "no shops", ...).
 */
public class ErrorView extends LinearLayout {
    private final ImageView errorImage;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centres the picture both ways within whatever space the layout gives this view.
        setGravity(Gravity.CENTER);
        errorImage = new ImageView(context);
        // Shown until the screen calls setErrorImageResource.
        errorImage.setImageResource(R.drawable.widgets_error_default);
        addView(errorImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setErrorImageResource(int resId) {
        errorImage.setImageResource(resId);
    }
}
