/*
 * Runs the batch sale on the selected goods, leaves edit mode and dismisses the tip dialog, in
 * that order.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class MyGoodsReloadClick implements View.OnClickListener {
	final SK_MyGoodsActivity activity;

	MyGoodsReloadClick(SK_MyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.batchSaleSelected();
		activity.exitEditMode();
		activity.tipDialog.dismiss();
	}
}
