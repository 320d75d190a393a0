/*
 * Negative button of the prompt EditAddressBackListener shows when checkInput passes but no save
 * is running: it dismisses the dialog and stays on the edit screen.
 */
package com.telnotix.module.location;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class SecondCancelDialogDismissListener implements View.OnClickListener {
    final MyDialog dialog;
    final EditAddressBackListener listener;

    SecondCancelDialogDismissListener(EditAddressBackListener listener, MyDialog dialog) {
        this.listener=listener;
        this.dialog= dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
