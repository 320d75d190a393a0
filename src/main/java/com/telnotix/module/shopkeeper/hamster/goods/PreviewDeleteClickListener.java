/*
 * Click handler that asks sharePresenter to restore the current goods id, then closes tipDialog;
 * the request is issued before the dialog goes away.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewDeleteClickListener implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewDeleteClickListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sharePresenter.restoreGoods(activity.goodsId);
        activity.tipDialog.dismiss();
    }
}
