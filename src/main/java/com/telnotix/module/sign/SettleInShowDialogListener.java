/*
 * Only dismisses SettleInActivity's dialog on click, leaving the activity open and starting
 * nothing new.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInShowDialogListener implements View.OnClickListener {
    final SettleInActivity activity;

    SettleInShowDialogListener(SettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
