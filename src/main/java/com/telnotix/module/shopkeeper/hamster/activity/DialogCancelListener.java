package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Closes the leave dialog of the gift choose screen and stays.
 */
class DialogCancelListener implements View.OnClickListener {

    final SK_GiftChooseActivity activity;

    DialogCancelListener(SK_GiftChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog closes; the chosen gifts stay as they are.
        activity.tipDialog.dismiss();
    }
}
