package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Confirms leaving the gift choose screen: closes the dialog and the screen, dropping the changes.
 */
class DialogConfirmListener implements View.OnClickListener {

    final SK_GiftChooseActivity activity;

    DialogConfirmListener(SK_GiftChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before finish so the dialog does not outlive the screen's window.
        activity.tipDialog.dismiss();
        activity.finish();
    }
}
