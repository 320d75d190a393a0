package com.telnotix.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

/**
 * The row-by-row slide of the category lists: FORWARD (a level down) slides the rows in from the
 * right, BACK (a level up) from the left.
 */
public class LayoutAnimUtils {
    /**
     * Any direction other than BACK slides in from the right.
     */
    public static final int FORWARD = 1001;
    public static final int BACK = 1002;

    public static LayoutAnimationController createLayoutAnimation(Context context, int direction) {
        // Fractions of each row's own width: 1 starts a full row width to the right, -1 a full
        // width to the left.
        float from = direction == BACK ? -1f : 1f;
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        // Each row starts a tenth of the slide's duration after the row before it, top row first.
        LayoutAnimationController controller = new LayoutAnimationController(slide, 0.1f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
}
