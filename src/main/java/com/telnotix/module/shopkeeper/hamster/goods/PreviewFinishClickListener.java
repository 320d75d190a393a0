/*
 * Closes the goods preview via finish only. No result is set, so a caller that started it for a
 * result gets RESULT_CANCELED.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewFinishClickListener implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewFinishClickListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
