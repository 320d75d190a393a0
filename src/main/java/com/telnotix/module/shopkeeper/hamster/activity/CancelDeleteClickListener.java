/*
 * Dismisses the delete confirm dialog that DeleteConfirmClickListener stored on the goods search
 * activity, and leaves the goods list and the trash as they were.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {
    final DeleteConfirmClickListener confirmListener;

    CancelDeleteClickListener(DeleteConfirmClickListener deleteconfirmclicklistener) {
        confirmListener = deleteconfirmclicklistener;
    }

    @Override
    public void onClick(View view) {
        confirmListener.activity.dialog.dismiss();
    }
}
