/*
 * Ends the register-bind flow with success: it dismisses the shared dialog, then sets RESULT_OK
 * before finishing so the caller receives that result.
 */
package com.telnotix.module.sign;

import android.app.Activity;
import android.view.View;

class RegisterBindDoneListener implements View.OnClickListener {
    final RegisterBindActivity activity;

    RegisterBindDoneListener(RegisterBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.myDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
