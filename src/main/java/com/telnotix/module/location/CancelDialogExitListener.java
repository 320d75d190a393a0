/*
 * Handles the positive button of the prompt EditAddressBackListener shows when checkInput fails:
 * it dismisses the dialog first, then finishes the edit address activity held by that listener.
 */
package com.telnotix.module.location;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class CancelDialogExitListener implements View.OnClickListener {
    final MyDialog dialog;
   final EditAddressBackListener listener;

    CancelDialogExitListener(EditAddressBackListener listener,MyDialog dialog) {
        this.listener=listener;
        this.dialog= dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.activity.finish();
    }
}
