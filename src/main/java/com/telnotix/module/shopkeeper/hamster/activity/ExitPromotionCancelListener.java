/*
 * Dismisses confirmDialog, the same field the delete prompt uses, and leaves the add-promotion
 * screen and its unsaved edits as they are.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Stays on the screen: closes the leave dialog.
 */
class ExitPromotionCancelListener implements View.OnClickListener {
    final SK_AddPromotionActivity activity;

    ExitPromotionCancelListener(SK_AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
