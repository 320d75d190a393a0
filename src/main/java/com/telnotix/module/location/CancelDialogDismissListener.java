/*
 * Handles the negative button of the prompt that EditAddressBackListener shows when checkInput
 * fails: it only dismisses the dialog and leaves the edit screen open.
 */
package com.telnotix.module.location;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class CancelDialogDismissListener implements View.OnClickListener {
    final MyDialog dialog;
   final  EditAddressBackListener listener;

    CancelDialogDismissListener(EditAddressBackListener listener,MyDialog dialog) {
        this.listener=listener;
        this.dialog= dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
