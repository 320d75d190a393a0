/*
 * Closes the promote screen via finish alone. No result is set, so a caller expecting one receives
 * RESULT_CANCELED.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class PromoteFinishClickListener implements View.OnClickListener {
    final SK_GoodsPromoteActivity activity;

    PromoteFinishClickListener(SK_GoodsPromoteActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
