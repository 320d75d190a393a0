/*
 * Handles OK in the quantity edit dialog and picks one of three outcomes from the typed text. Text
 * that is not a valid int returns early and leaves the dialog open. Empty text or zero replaces
 * the dialog with a delete confirmation whose buttons use the delete confirm and cancel listeners.
 * Any other number that differs from the row's shown count is written into the model and posted to
 * the handler as what 3. Every path past parsing ends by redrawing the adapter.
 */
package com.telnotix.module.shopping.adapter;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.expand.common.GoodsNumEditDialog;
import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

class EditDialogConfirmListener implements View.OnClickListener {
    final GoodsNumEditDialog dialog;
    final EditNumberListener parent;

    EditDialogConfirmListener(EditNumberListener parent, GoodsNumEditDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Overflowing text would make Integer.valueOf throw NumberFormatException, so it stays in
        // the dialog for correction.
        try {
            if (!TextUtils.isEmpty(dialog.editText.getText().toString())) {
                Integer.valueOf(dialog.editText.getText().toString());
            }
        } catch (NumberFormatException e) {
            return;
        }
        // Both empty text and "0" lead to the confirmation, so a count of zero is never stored
        // here; typing 0 opens the delete dialog instead.
        if (TextUtils.isEmpty(dialog.editText.getText().toString()) || Integer.valueOf(dialog.editText.getText().toString()) == 0) {
            final String title = parent.adapter.context.getResources().getString(R.string.delete);
            final String message = parent.adapter.context.getResources().getString(R.string.delete_or_not);

            final MyDialog confimDialog = new MyDialog(parent.adapter.context, title, message);
            confimDialog.show();

            confimDialog.positiveButton.setOnClickListener(new DeleteDialogConfirmListener(this, confimDialog));
            confimDialog.negativeButton.setOnClickListener(new DeleteDialogCancelListener(this, confimDialog));
            dialog.dismiss();
        } else {
            // The comparison is on text: shown 5 and typed 5 send nothing and only close the
            // dialog, while typed 05 differs as text and is stored as 5.
            if (!dialog.editText.getText().toString().equals(parent.shop_car_editText.getText().toString())) {
                parent.adapter.sellerItems.get(parent.groupPosition).getGoods_list().get(parent.childPosition).setGoods_number(Integer.valueOf(dialog.editText.getText().toString()));
                Message message = new Message();
                message.what = 3;
                message.arg1 = parent.groupPosition;
                message.arg2 = parent.childPosition;
                // The row's field is set straight away, so it shows the new value before the
                // handler runs and the list is redrawn.
                parent.shop_car_editText.setText(dialog.editText.getText());
                parent.adapter.handler.sendMessage(message);
                parent.adapter.hideKeyboard(parent.adapter.context, dialog.editText);
                dialog.dismiss();
            }
            parent.adapter.hideKeyboard(parent.adapter.context, dialog.editText);
            dialog.dismiss();

        }
        parent.adapter.notifyDataSetChanged();

    }
}
