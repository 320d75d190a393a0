/*
 * Confirms removal of one cart line by posting message what 4 to the adapter's handler, then
 * closes the dialog. The group and goods indices come through the edit-confirm listener to the
 * edit-number listener that opened the flow; the list itself is left for the handler to change.
 */
package com.telnotix.module.shopping.adapter;

import android.os.Message;
import android.view.View;

import com.telnotix.expand.common.MyDialog;

class DeleteDialogConfirmListener implements View.OnClickListener {
    final MyDialog dialog;
    final EditDialogConfirmListener parent;

    DeleteDialogConfirmListener(EditDialogConfirmListener parent, MyDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();
        message.what = 4;
        message.arg1 = parent.parent.groupPosition;
        message.arg2 = parent.parent.childPosition;
        parent.parent.adapter.handler.sendMessage(message);
        dialog.dismiss();
    }
}
