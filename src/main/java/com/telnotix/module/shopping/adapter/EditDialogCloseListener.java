/*
 * Cancel action of the quantity edit dialog: hides the soft keyboard for the dialog's text field
 * and dismisses the dialog, leaving the stored count and the row's field unchanged.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

import com.telnotix.expand.common.GoodsNumEditDialog;

class EditDialogCloseListener implements View.OnClickListener {
    final GoodsNumEditDialog dialog;
    final EditNumberListener parent;

    EditDialogCloseListener(EditNumberListener parent, GoodsNumEditDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.hideKeyboard(parent.adapter.context, dialog.editText);
        dialog.dismiss();
    }
}
