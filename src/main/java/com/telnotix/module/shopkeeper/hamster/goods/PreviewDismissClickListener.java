/*
 * Click handler whose only effect is to dismiss the preview activity's tipDialog; no presenter or
 * network call is made.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewDismissClickListener implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewDismissClickListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipDialog.dismiss();
    }
}
