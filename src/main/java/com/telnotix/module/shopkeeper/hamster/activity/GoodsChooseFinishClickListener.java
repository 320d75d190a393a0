/*
 * Finish button of the goods choose exit dialog: it dismisses confirmDialog first, then finishes
 * the activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodsChooseFinishClickListener implements View.OnClickListener {

    final SK_GoodsChooseActivity activity;

    GoodsChooseFinishClickListener(SK_GoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        activity.finish();
    }
}
