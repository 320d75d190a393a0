/*
 * Positive button of that second prompt, shown when checkInput passed and no save is running: it
 * dismisses the dialog before finishing the edit address activity reached through the owning
 * listener.
 */
package com.telnotix.module.location;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class SecondCancelDialogExitListener implements View.OnClickListener {
    final MyDialog dialog;
   final  EditAddressBackListener listener;

    SecondCancelDialogExitListener(EditAddressBackListener listener,MyDialog dialog) {
        this.listener=listener;
        this.dialog= dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.activity.finish();
    }
}
