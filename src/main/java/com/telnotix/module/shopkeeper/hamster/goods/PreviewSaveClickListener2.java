/*
 * Issues the sale toggle through actionPresenter and then closes tipDialog at once, without
 * waiting for the outcome.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewSaveClickListener2 implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewSaveClickListener2(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {

        // The status text comes from getSaleStatusText for the current goodsType.
        activity.actionPresenter.toggleSale(activity.session, activity.goodsId, activity.getSaleStatusText(activity.goodsType), activity.shopApi);
        activity.tipDialog.dismiss();
    }
}
