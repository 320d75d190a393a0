package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the goods picture from the gallery; the basic-info screen crops it on request 1.
 */
class FromPhotosClickListener implements View.OnClickListener {
    final SK_GoodsBasicInfoActivity activity;

    FromPhotosClickListener(SK_GoodsBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 marks a gallery pick; the camera uses 2.
        activity.startActivityForResult(intent, 1);
        activity.photoDialog.dismiss();
    }
}
