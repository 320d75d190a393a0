/*
 * Closes the image picker dialog of the given SK_IdentifyActivity and nothing more, so the
 * activity stays open.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class DismissPanelClickListener implements View.OnClickListener {
    final SK_IdentifyActivity activity;

    DismissPanelClickListener(SK_IdentifyActivity sk_identifyactivity) {
        activity = sk_identifyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.imagePickerDialog.dismiss();
    }
}
