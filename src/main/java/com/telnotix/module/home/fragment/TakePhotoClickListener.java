/*
 * Starts the camera so it writes its photo to a file named after the fragment's userId at the root
 * of external storage, then closes the avatar dialog.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes the avatar with the camera into <userId>.jpg, which onActivityResult crops on request 2.
 */
class TakePhotoClickListener implements View.OnClickListener {
    final MineFragment fragment;

    TakePhotoClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app saves the full image to this file instead of
        // returning only a thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                fragment.userId + ".jpg")));
        fragment.startActivityForResult(intent, 2);
        fragment.avatarDialog.dismiss();
    }
}
