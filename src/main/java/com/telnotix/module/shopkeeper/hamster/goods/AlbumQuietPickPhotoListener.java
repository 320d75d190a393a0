/*
 * Launches the system image picker over external storage for a result under request code 1, then
 * closes the source dialog.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.telnotix.module.shopkeeper.util.AppLogger;

class AlbumQuietPickPhotoListener implements View.OnClickListener {
    final AlbumQuietItemClickListener parent;

    AlbumQuietPickPhotoListener(AlbumQuietItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        AppLogger.info("fromPhotos==0");
        // 选择图片
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        parent.activity.startActivityForResult(intent, 1);
        // The dialog closed here is whichever one photoDialog holds, which
        // AlbumQuietItemClickListener set before showing it.
        parent.activity.photoDialog.dismiss();
    }
}
