package com.telnotix.module.shopkeeper.hamster.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the logo from the gallery; the shop page crops it on request 1.
 */
class ShopPickPhotoClickListener implements View.OnClickListener {
    final ShopMoreDialogClickListener parent;

    ShopPickPhotoClickListener(ShopMoreDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 sends the picked image to the shop page's crop step; the dialog held in
        // progressDialog closes once the picker is started.
        parent.fragment.startActivityForResult(intent, 1);
        parent.fragment.progressDialog.dismiss();
    }
}
