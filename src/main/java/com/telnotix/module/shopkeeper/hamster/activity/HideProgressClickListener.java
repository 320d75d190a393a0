/*
 * Only dismisses the confirm dialog held by the given SK_IdentifyActivity, so the user remains on
 * that screen afterwards.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class HideProgressClickListener implements View.OnClickListener {
    final SK_IdentifyActivity activity;

    HideProgressClickListener(SK_IdentifyActivity sk_identifyactivity) {
        activity = sk_identifyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
    }
}
