/*
 * Only dismisses the screen's confirmDialog and sends no request, so the promotion stays; that
 * dialog must exist before this listener runs.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Keeps the promotion: closes the delete dialog.
 */
class DeletePromotionCancelListener implements View.OnClickListener {
    final SK_AddPromotionActivity activity;

    DeletePromotionCancelListener(SK_AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
