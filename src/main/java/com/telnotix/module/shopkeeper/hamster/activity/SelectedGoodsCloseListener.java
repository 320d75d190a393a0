/*
 * Close button for the selected goods screen: it finishes that screen without setting a result.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SelectedGoodsCloseListener implements View.OnClickListener {
    final SK_SelectedGoodsActivity activity;

     SelectedGoodsCloseListener(SK_SelectedGoodsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
