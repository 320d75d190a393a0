/*
 * Receives Universal Image Loader callbacks for the user center avatar and puts a drawable built
 * by AvatarDrawableUtils into userImg. The drawable comes from the loaded bitmap on success and
 * from the dispatch_icon_avater resource otherwise.
 */
package com.telnotix.module.dispatch.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.telnotix.utils.AvatarDrawableUtils;
import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads the user avatar bitmap into the user center header.
 */
class UserCenterAvatarLoadListener implements ImageLoadingListener {

    final UserCenterActivity activity;

    UserCenterAvatarLoadListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * The start and cancel callbacks are empty, so a cancelled request leaves userImg showing
     * whatever it held before.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Drawable drawable = AvatarDrawableUtils.fromResource(activity, R.drawable.dispatch_icon_avater);
        activity.userImg.setImageDrawable(drawable);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap on completion is treated like a failure and gets the same default avatar.
        if (loadedImage == null) {
            Drawable drawable = AvatarDrawableUtils.fromResource(activity, R.drawable.dispatch_icon_avater);
            activity.userImg.setImageDrawable(drawable);
        } else {
            Drawable drawable = AvatarDrawableUtils.fromBitmap(activity, loadedImage);
            activity.userImg.setImageDrawable(drawable);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
