package com.telnotix.module.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Avatar from the camera: the picture is written to <external storage>/<user id>.jpg, where the
 * result handler (request 2) reads it back for cropping.
 */
class TakePhotoListener implements View.OnClickListener {
    final CustomerCenterActivity activity;

    TakePhotoListener(CustomerCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoDialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to the external storage root under the user id. The result handler
        // must read that same path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + activity.userId + ".jpg")));
        // Request code 2 marks the camera; the gallery uses 1.
        activity.startActivityForResult(intent, 2);
    }
}
