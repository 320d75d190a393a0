package com.telnotix.module.usercenter;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Avatar from the gallery: the picked picture comes back to the result handler (request 1) for
 * cropping.
 */
class FromPhotosListener implements View.OnClickListener {
    final CustomerCenterActivity activity;

    FromPhotosListener(CustomerCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the picker opens, so it is not still showing on return.
        activity.photoDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 1 marks the gallery; the camera uses 2, and the result handler tells them
        // apart by it.
        activity.startActivityForResult(intent, 1);
    }
}
