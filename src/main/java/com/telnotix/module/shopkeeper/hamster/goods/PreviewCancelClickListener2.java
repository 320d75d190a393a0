/*
 * Closes the preview's tipDialog without sending anything, unlike PreviewSaveClickListener2, which
 * issues the sale toggle first.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewCancelClickListener2 implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewCancelClickListener2(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.tipDialog.dismiss();
    }
}
