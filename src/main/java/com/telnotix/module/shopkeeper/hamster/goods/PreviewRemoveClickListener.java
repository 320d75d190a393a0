/*
 * Hands the activity's goodsDetail, as it is at tap time, to showOnSaleDialog.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewRemoveClickListener implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewRemoveClickListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.showOnSaleDialog(activity.goodsDetail);
    }
}
