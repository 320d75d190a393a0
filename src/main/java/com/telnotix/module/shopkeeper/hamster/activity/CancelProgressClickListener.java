/*
 * Dismisses the confirm dialog of the given SK_IdentifyActivity without finishing the activity, so
 * the user stays on the same screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class CancelProgressClickListener implements View.OnClickListener {
    final SK_IdentifyActivity activity;

    CancelProgressClickListener(SK_IdentifyActivity sk_identifyactivity) {
        activity = sk_identifyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
    }
}
