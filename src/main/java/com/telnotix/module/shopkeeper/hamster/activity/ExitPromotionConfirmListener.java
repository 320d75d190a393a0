/*
 * Dismisses confirmDialog before finishing so that no dialog window outlives the screen; the
 * unsaved promotion edits are discarded with it.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Leaves the screen, dropping the unsaved changes.
 */
class ExitPromotionConfirmListener implements View.OnClickListener {
    final SK_AddPromotionActivity activity;

    ExitPromotionConfirmListener(SK_AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        activity.finish();
    }
}
