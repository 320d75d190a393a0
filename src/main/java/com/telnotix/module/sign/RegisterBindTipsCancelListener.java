/*
 * Cancel button of the leave-confirmation dialog: it dismisses the dialog through the back
 * listener's activity, so the user stays on register-bind.
 */
package com.telnotix.module.sign;

import android.view.View;

class RegisterBindTipsCancelListener implements View.OnClickListener {
    final RegisterBindBackListener parent;

    RegisterBindTipsCancelListener(RegisterBindBackListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.myDialog.dismiss();
    }
}
