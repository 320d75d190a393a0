/*
 * Closes the activity's tip dialog when deletion is declined, leaving both the goods list and the
 * server untouched.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class DeleteDialogCancelListener implements View.OnClickListener {
    final DeleteConfirmListener deleteConfirmListener;
    DeleteDialogCancelListener(DeleteConfirmListener deleteConfirmListener1) {
        deleteConfirmListener=deleteConfirmListener1;
    }

    @Override
    public void onClick(View v) {
        deleteConfirmListener.activity.tipDialog.dismiss();
    }
}
