/*
 * Click handler that asks sharePresenter to move the current goods to trash using the activity's
 * session and shopApi, then dismisses tipDialog.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PreviewSaveClickListener implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewSaveClickListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sharePresenter.moveToTrash(activity.session, activity.goodsId, activity.shopApi);
        activity.tipDialog.dismiss();
    }
}
