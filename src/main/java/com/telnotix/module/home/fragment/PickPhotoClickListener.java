/*
 * Opens the system image picker on external media and closes the avatar dialog; the chosen image
 * returns to the fragment with request code 1.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the avatar from the gallery; onActivityResult crops it on request 1.
 */
class PickPhotoClickListener implements View.OnClickListener {
    final MineFragment fragment;

    PickPhotoClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, 1);
        fragment.avatarDialog.dismiss();
    }
}
