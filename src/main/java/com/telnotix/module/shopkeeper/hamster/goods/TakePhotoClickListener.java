/*
 * Starts the camera so it writes into a fixed file, asks for the result under request code 2, and
 * closes the basic-info screen's photo dialog.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes the goods picture with the camera into the file the basic-info screen crops on request 2.
 */
class TakePhotoClickListener implements View.OnClickListener {
    final SK_GoodsBasicInfoActivity activity;

    TakePhotoClickListener(SK_GoodsBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is the same goods_image.jpg the album's camera listener uses, so a capture on
        // either screen overwrites the other's.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/goods_image.jpg")));
        // Code 2 separates the camera result from the gallery pick, which uses code 1.
        activity.startActivityForResult(intent, 2);
        activity.photoDialog.dismiss();
    }
}
