/*
 * Closes the delete confirmation and sends nothing; the line's stored count stays as it was,
 * because the edit listener writes the model only for non-zero input.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class DeleteDialogCancelListener implements View.OnClickListener {
    final MyDialog dialog;
    final EditDialogConfirmListener parent;

    DeleteDialogCancelListener(EditDialogConfirmListener parent, MyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
