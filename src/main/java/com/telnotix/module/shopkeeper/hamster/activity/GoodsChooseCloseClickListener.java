/*
 * Close button of the goods choose exit dialog: it only dismisses confirmDialog, leaving the
 * activity open with its current selection.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodsChooseCloseClickListener implements View.OnClickListener {

    final SK_GoodsChooseActivity activity;

    GoodsChooseCloseClickListener(SK_GoodsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
