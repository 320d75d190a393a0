/*
 * Closes the basic info screen with finish alone. No result is set, so a caller waiting for one
 * receives RESULT_CANCELED.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class BasicInfoFinishClickListener implements View.OnClickListener {
    final SK_GoodsBasicInfoActivity activity;

    BasicInfoFinishClickListener(SK_GoodsBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
