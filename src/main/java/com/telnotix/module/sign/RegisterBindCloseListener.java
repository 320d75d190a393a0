/*
 * Closes the register-bind dialog held in activity.myDialog, so that field must already be set
 * before this listener fires.
 */
package com.telnotix.module.sign;

import android.view.View;

class RegisterBindCloseListener implements View.OnClickListener {
    final RegisterBindActivity activity;

    RegisterBindCloseListener(RegisterBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.myDialog.dismiss();
    }
}
