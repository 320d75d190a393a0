/*
 * Back button on the goods choose screen: if goodsChanged is set it shows the exit dialog instead
 * of leaving, otherwise it finishes the activity directly.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodsChooseBackClickListener implements View.OnClickListener {

    final SK_GoodsChooseActivity activity;

    GoodsChooseBackClickListener(SK_GoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsChanged) {
            activity.showExitDialog();
        } else {
            activity.finish();
        }
    }
}
