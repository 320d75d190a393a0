/*
 * Closes the confirm dialog of the given SK_IdentifyActivity and then finishes that activity, so
 * one tap both dismisses the dialog and leaves the screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class CancelAndFinishClickListener implements View.OnClickListener {
    final SK_IdentifyActivity activity;

    CancelAndFinishClickListener(SK_IdentifyActivity sk_identifyactivity) {
        activity = sk_identifyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        activity.finish();
    }
}
