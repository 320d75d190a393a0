/*
 * Dismisses the confirm dialog of the given SK_IdentifyActivity and leaves the activity itself
 * running, with no other effect.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class DismissProgressClickListener implements View.OnClickListener {
    final SK_IdentifyActivity activity;

    DismissProgressClickListener(SK_IdentifyActivity sk_identifyactivity) {
        activity = sk_identifyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
    }
}
