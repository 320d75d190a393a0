/*
 * Starts the camera so it writes into a fixed file, has the result returned to the parent's
 * activity under request code 2, and closes that activity's photo dialog.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes a picture with the camera into the file the album crops on request 2.
 */
class AlbumQuietTakePhotoListener implements View.OnClickListener {
    final AlbumQuietItemClickListener parent;

    AlbumQuietTakePhotoListener(AlbumQuietItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path never changes, so each capture overwrites the previous goods_image.jpg. The
        // basic-info screen's camera listener writes to the same file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/goods_image.jpg")));
        // Started from the activity rather than the listener, so the result comes back to that
        // activity's result handler.
        parent.activity.startActivityForResult(intent, 2);
        parent.activity.photoDialog.dismiss();
    }
}
