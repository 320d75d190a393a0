package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the credential photo from the gallery; the result comes back on the screen's gallery
 * request (102).
 */
class TakeAlbumClickListener implements View.OnClickListener {
    final SK_IdentifyActivity activity;

    TakeAlbumClickListener(SK_IdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_PICK on external images lets a gallery app return the chosen image's content URI.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 102);
        // The chooser dialog is closed once the picker has been started.
        activity.imagePickerDialog.dismiss();
    }
}
