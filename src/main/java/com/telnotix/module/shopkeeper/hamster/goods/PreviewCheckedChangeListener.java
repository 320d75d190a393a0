/*
 * Relays each change of a toggle's checked state for the previewed goods to
 * goodsDetailPresenter.toggleGifts, so every flip, whether by touch or by setChecked, issues one
 * call.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.widget.CompoundButton;

class PreviewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SK_GoodsPreviewActivity activity;

    PreviewCheckedChangeListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.goodsDetailPresenter.toggleGifts(activity.goodsId, isChecked);
    }
}
