/*
 * Dismisses the register prompt dialog, which it reaches through the parent listener's activity
 * rather than holding it directly.
 */
package com.telnotix.module.sign;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final ShowRegisterDialogListener parent;

    DialogCancelListener(ShowRegisterDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.dialog.dismiss();
    }
}
