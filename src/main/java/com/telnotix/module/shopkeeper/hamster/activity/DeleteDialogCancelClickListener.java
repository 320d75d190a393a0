/*
 * Dismisses the delete confirmation dialog opened by DeleteVolumeItemListener and leaves the
 * volume list untouched.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class DeleteDialogCancelClickListener implements View.OnClickListener {
    final DeleteVolumeItemListener parent;

    DeleteDialogCancelClickListener(DeleteVolumeItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Reaches the dialog through the activity because the item listener stores it there.
        parent.activity.deleteDialog.dismiss();
    }
}
