package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Close button of the add-promotion screen: leaves the screen the way Back does, asking first when
 * there are unsaved changes.
 */
class AddPromotionBackListener implements View.OnClickListener {
    final SK_AddPromotionActivity activity;

    AddPromotionBackListener(SK_AddPromotionActivity sK_AddPromotionActivity) {
        this.activity = sK_AddPromotionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // All checking for unsaved changes happens in confirmExit; this listener adds none.
        this.activity.confirmExit();
    }
}
