/*
 * Dismisses the dialog stored in activity.myDialog and leaves the register-bind activity open,
 * with no result set.
 */
package com.telnotix.module.sign;

import android.view.View;

class RegisterBindDismissListener implements View.OnClickListener {
    final RegisterBindActivity activity;

    RegisterBindDismissListener(RegisterBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.myDialog.dismiss();
    }
}
