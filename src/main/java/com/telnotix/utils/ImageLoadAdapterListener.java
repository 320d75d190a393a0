/*
 * Extends the image loader's do-nothing listener so that a finished load can be swapped for a
 * reshaped drawable. Each listener fixes its shape once, in the constructor.
 */
package com.telnotix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Reshapes an image once the loader has it: ROUND_HEAD shows it as a round avatar.
 */
public class ImageLoadAdapterListener extends SimpleImageLoadingListener {

    public enum ImageShapeType {
        ROUND_HEAD
    }

    final Context context;
    final ImageShapeType shapeType;

    public ImageLoadAdapterListener(Context context, ImageShapeType shapeType) {
        this.context = context;
        this.shapeType = shapeType;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The swap happens only when a bitmap arrived, the shape is ROUND_HEAD and the target is
        // an ImageView. In every other case the view keeps the image as the loader displayed it.
        if (loadedImage != null && shapeType == ImageShapeType.ROUND_HEAD && view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(AvatarDrawableUtils.fromBitmap(context, loadedImage));
        }
    }
}
