/*
 * Runs a 200 ms card flip about the vertical axis on a view using Rotate3dAnimation. flipIn turns
 * the view from edge-on at 90 degrees to facing at 0, flipOut turns it from 0 to edge-on at -90,
 * and cancelFlip removes the animation. Both flips go through applyFlip, which builds, configures
 * and starts the animation and attaches the optional end listener.
 */
package com.telnotix.expand.animation;

import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

public class FlipAnimationHelper {

    /**
     * 折叠显示
     * 90 ---> 0
     * @param view
     * @param windowManager
     */
    public static void flipIn(View view, WindowManager windowManager){
        flipInWithListener(view, windowManager, null);
    }

    /**
     * 折叠显示动画执行结束后，调用AnimationEndListener。
     * 90 ---> 0
     * @param view
     * @param listener
     */
    public static void flipInWithListener(View view, WindowManager windowManager, final AnimationEndListener listener){
        applyFlip(90, 0, false, view, windowManager, listener);
    }

    /**
     * 折叠隐藏
     * 0 ---> -90
     * @param view
     * @param listener
     */
    public static void flipOut(View view, WindowManager windowManager, final AnimationEndListener listener){
        applyFlip(0, -90, true, view, windowManager, listener);
    }

    /**
     * 取消折叠动画，清除View的动画效果
     * @param view
     */
    public static void cancelFlip(View view){
        clearAnimation(view);
    }

    private static void applyFlip(float fromDegree,
                                  float toDegree,
                                  boolean finalState,
                                  View view, WindowManager windowManager, final AnimationEndListener listener){
        Display display = windowManager.getDefaultDisplay();
        // The pivot is the default display's centre, not the view's, e.g. a 1080 by 1920 display
        // gives 540, 960.
        final float centerX = display.getWidth() / 2.0f;
        final float centerY = display.getHeight() / 2.0f;

        final Rotate3dAnimation rotation = new Rotate3dAnimation(fromDegree, //start Y
                toDegree, //end Y
                centerX, //XAxis
                centerY,//yaxis
                100f,//depth
                finalState); //state of flipping

        rotation.reset();
        rotation.setDuration(200);
        // Fill-after keeps the final angle, so after flipOut the view stays edge-on at -90
        // degrees.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());

        if (listener != null){
            rotation.setAnimationListener(new FlipAnimationListener(listener));
        }
        // Clearing first stops any flip still running, so the new one replaces it.
        view.clearAnimation();
        view.startAnimation(rotation);
    }


    private static void clearAnimation(View view) {
        view.clearAnimation();
    }

    public static interface AnimationEndListener{
        public void onAnimationEnd();
    }
}
