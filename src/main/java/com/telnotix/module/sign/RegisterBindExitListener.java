/*
 * Leaves the register-bind screen without setting a result: it dismisses the shared dialog,
 * finishes, applies the push-left slide and closes the keyboard.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.meltarix.android.fydj.R;

class RegisterBindExitListener implements View.OnClickListener {
    final RegisterBindActivity activity;

    RegisterBindExitListener(RegisterBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.myDialog.dismiss();
        activity.finish();
        // The transition is set right after finish, where Android applies it to this activity's
        // exit.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        activity.closeKeyboard();
    }
}
