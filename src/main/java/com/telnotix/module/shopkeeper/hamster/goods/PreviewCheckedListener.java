/*
 * Sends the switch's new checked value to toggleFreeShipping for the current goods.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.widget.CompoundButton;

class PreviewCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SK_GoodsPreviewActivity activity;

    PreviewCheckedListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Android calls this on every state change, including setChecked calls made from code, so
        // each change sends a request.
        activity.goodsDetailPresenter.toggleFreeShipping(activity.goodsId, b);
    }
}
