/*
 * Shows a photo source dialog from the shop fragment. A new EditPictureDialog is created on each
 * click and stored in the fragment's progressDialog field.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.expand.common.EditPictureDialog;

class ShopMoreDialogClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopMoreDialogClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressDialog = new EditPictureDialog(fragment.getActivity());
        // The take and pick listeners get this object, and they are attached before show() so both
        // options respond as soon as the dialog appears.
        fragment.progressDialog.takePhotoText
                .setOnClickListener(new ShopTakePhotoClickListener(this));
        fragment.progressDialog.fromPhotosText
                .setOnClickListener(new ShopPickPhotoClickListener(this));
        fragment.progressDialog.show();
    }

}
