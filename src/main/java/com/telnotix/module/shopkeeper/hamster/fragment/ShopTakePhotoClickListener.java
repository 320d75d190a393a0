/*
 * Starts the camera so it saves its picture straight into a file named after the shop id, asks for
 * the result under request code 2, and closes the photo-source dialog.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes the logo with the camera into the file the shop page crops on request 2.
 */
class ShopTakePhotoClickListener implements View.OnClickListener {
    final ShopMoreDialogClickListener parent;

    ShopTakePhotoClickListener(ShopMoreDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ShopFragment fragment = parent.fragment;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file sits at the external storage root and is named from the shop id, so id 15 gives
        // shop_id_15.jpg. The handler for request 2 has to rebuild the same name to find the
        // picture.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                "shop_id_" + fragment.shopInfoManager.shopInfo.getId() + ".jpg")));
        // Code 2 tells the camera result apart from the gallery pick, which uses 1.
        fragment.startActivityForResult(intent, 2);
        fragment.progressDialog.dismiss();
    }
}
