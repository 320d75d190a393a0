/*
 * Asks promotionRequest to delete the promotion of the activity's goodsId on its shopApi, then
 * dismisses confirmDialog; both fields are read at tap time.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Confirms deleting the promotion of the goods shown.
 */
class DeletePromotionConfirmListener implements View.OnClickListener {
    final SK_AddPromotionActivity activity;

    DeletePromotionConfirmListener(SK_AddPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.promotionRequest.deletePromotion(activity.goodsId, activity.shopApi);
        activity.confirmDialog.dismiss();
    }
}
