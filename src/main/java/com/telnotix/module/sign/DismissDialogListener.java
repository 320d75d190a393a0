/*
 * Dismisses whatever dialog is currently stored in the register activity's dialog field, leaving
 * the activity itself open.
 */
package com.telnotix.module.sign;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MobileRegisterActivity activity;

    DismissDialogListener(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
