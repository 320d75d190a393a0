/*
 * Click handler that asks actionPresenter to toggle the goods' sale state, passing the label
 * getSaleStatusText derives from goodsType, then closes tipDialog.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewShareClickListener implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewShareClickListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionPresenter.toggleSale(activity.session, activity.goodsId, activity.getSaleStatusText(activity.goodsType), activity.shopApi);
        activity.tipDialog.dismiss();
    }
}
