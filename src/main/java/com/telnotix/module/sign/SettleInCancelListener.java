/*
 * Dismisses SettleInActivity's dialog before finishing, so the dialog's window is not left
 * attached to a finishing activity.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInCancelListener implements View.OnClickListener {
    final SettleInActivity activity;

    SettleInCancelListener(SettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();//取消dialog
        activity.finish();
    }
}
