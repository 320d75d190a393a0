/*
 * Closes the goods activity's tip dialog on tap, leaving selection and edit mode unchanged.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class MyGoodsDismissClick2 implements View.OnClickListener {
	final SK_MyGoodsActivity activity;

	MyGoodsDismissClick2(SK_MyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.tipDialog.dismiss();
	}
}
