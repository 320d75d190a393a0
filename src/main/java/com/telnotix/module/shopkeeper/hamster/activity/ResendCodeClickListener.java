/*
 * Starts the camera through SK_IdentifyActivity.launchCamera and then closes the activity's image
 * picker dialog, in that order.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ResendCodeClickListener implements View.OnClickListener {
    final SK_IdentifyActivity activity;

    ResendCodeClickListener(SK_IdentifyActivity sk_identifyactivity) {
        activity = sk_identifyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.launchCamera();
        activity.imagePickerDialog.dismiss();
    }
}
