/*
 * Saves the shop QR code bitmap to storage once the image loader finishes, shows a toast with the
 * outcome and asks the media scanner to index the new file. SaveQRCodeLongClickListener starts the
 * load through loadImage2. The start, failure and cancel callbacks do nothing, so only a completed
 * load produces a file or a message.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

class QRCodeImageLoadingListener implements ImageLoadingListener {
    final SK_QRCodeActivity activity;

    QRCodeImageLoadingListener(SK_QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The file name is the loader's hash of the URI plus ".jpeg", so saving the same URI again
        // reuses the same name.
        String imgFileName = new HashCodeFileNameGenerator().generate(imageUri) + ".jpeg";

        String dir = "";

        // API 8 and above saves under the public Pictures directory, in a folder named after the
        // shop id; older systems use a directory from the loader's storage utilities.
        if (Build.VERSION.SDK_INT >= 8) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/shop_qrcode_" + activity.shopInfo.getId();
        } else {
            dir = StorageUtils.getOwnCacheDirectory(activity, "cityo2o/image/userSaveImage").getPath();

        }
        File file = activity.saveBitmap(loadedImage, imgFileName, dir);
        // A null file selects the failure toast below.
        if (file != null) {
            MessageToast mDialog = new MessageToast(activity, activity.resources.getString(R.string.sk_shop_qrcode_download_success_toast) + dir + imgFileName);
            mDialog.show();

            // Let the media scanner pick up the saved image
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            activity.sendBroadcast(intent);
        } else {
            MessageToast mDialog = new MessageToast(activity, R.string.sk_shop_qrcode_download_failed_toast);
            mDialog.show();
        }
        // The bitmap is recycled in both branches, so its pixels cannot be drawn after this
        // callback.
        loadedImage.recycle();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
