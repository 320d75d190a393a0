/*
 * Closes SettleInActivity's dialog and then the activity, dismissing first so the dialog's window
 * is not left on a finishing activity.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInDismissFinishListener implements View.OnClickListener {
    final SettleInActivity activity;

    SettleInDismissFinishListener(SettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();//取消dialog
        activity.finish();
    }
}
