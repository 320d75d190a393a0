/*
 * Wraps bitmaps in RoundedBitmapDrawables drawn as circles; fromResource decodes a drawable
 * resource first and hands the bitmap to fromBitmap.
 */
package com.telnotix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Round avatar drawables for the courier screens.
 */
public class AvatarDrawableUtils {

    public static Drawable fromBitmap(Context context, Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        // setCircular(true) clips the image to a circle whose diameter is its shorter side.
        drawable.setCircular(true);
        return drawable;
    }

    public static Drawable fromResource(Context context, int resId) {
        return fromBitmap(context, BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
