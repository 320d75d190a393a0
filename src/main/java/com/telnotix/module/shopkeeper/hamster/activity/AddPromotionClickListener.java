package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Close button: the presenter is released before finishing, so no pending presenter work outlives
 * the screen.
 */
class AddPromotionClickListener implements View.OnClickListener {
    final SK_AddPromotionActivity activity;

    AddPromotionClickListener(SK_AddPromotionActivity sK_AddPromotionActivity) {
        this.activity = sK_AddPromotionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.presenter.release();
        this.activity.finish();
    }
}
