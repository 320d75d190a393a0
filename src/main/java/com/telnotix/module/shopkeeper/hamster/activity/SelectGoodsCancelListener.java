/*
 * Cancel button of the goods picker: finishes the screen with result code 99 and no data intent,
 * so no goods are returned.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SelectGoodsCancelListener implements View.OnClickListener {
    final SK_SelectGoodsActivity activity;

     SelectGoodsCancelListener(SK_SelectGoodsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(99);
        activity.finish();
    }
}
