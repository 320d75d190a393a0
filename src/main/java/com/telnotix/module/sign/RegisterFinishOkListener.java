/*
 * Finishes registration from the success dialog.
 */
package com.telnotix.module.sign;

import android.view.View;

class RegisterFinishOkListener implements View.OnClickListener {
    final MobileRegisterActivity activity;

    RegisterFinishOkListener(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
        // -1 is Activity.RESULT_OK, reported to whichever screen started registration.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
