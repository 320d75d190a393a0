package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewShareClickListener implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewShareClickListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the goods, then closes the tip dialog.
     */
    @Override
    public void onClick(View v) {
        activity.actionPresenter.shareGoods(activity.session, activity.goodsId, activity.resolveGoodsType(activity.goodsType), activity.operationType);
        activity.tipDialog.dismiss();
    }
}
