/*
 * Click handler on the goods detail screen that asks the activity's goods model to send a request
 * for the current goods id, passing the activity's session and api.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodDetailAddToCartClickListener implements View.OnClickListener {

    final SK_GoodDetailActivity activity;

    GoodDetailAddToCartClickListener(SK_GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goodsModel.request(activity.session, activity.goodsId, activity.api);
    }
}
