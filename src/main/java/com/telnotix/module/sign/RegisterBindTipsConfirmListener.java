/*
 * Confirm button of the leave-confirmation dialog: it dismisses the dialog, then finishes the
 * register-bind activity with the push-left slide and closes the keyboard.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.meltarix.android.fydj.R;

class RegisterBindTipsConfirmListener implements View.OnClickListener {
    final RegisterBindBackListener parent;

    RegisterBindTipsConfirmListener(RegisterBindBackListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.myDialog.dismiss();
        parent.activity.finish();
        // Set right after finish so the slide applies to this exit.
        parent.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        parent.activity.closeKeyboard();
    }
}
