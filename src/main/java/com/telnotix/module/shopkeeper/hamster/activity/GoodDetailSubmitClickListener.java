/*
 * Confirm handler on the goods detail screen: it sends the action model's request for the current
 * goods id with the session and api, then dismisses the confirm dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodDetailSubmitClickListener implements View.OnClickListener {

    final SK_GoodDetailActivity activity;

    GoodDetailSubmitClickListener(SK_GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionModel.request(activity.session, activity.goodsId, activity.api);
        activity.confirmDialog.dismissDialog();
    }
}
