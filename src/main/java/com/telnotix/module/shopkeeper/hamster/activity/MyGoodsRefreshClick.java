/*
 * Confirms the tip dialog by deleting the selected goods from trash, then leaving edit mode, then
 * dismissing the dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class MyGoodsRefreshClick implements View.OnClickListener {
	final SK_MyGoodsActivity activity;

	MyGoodsRefreshClick(SK_MyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.deleteSelectedFromTrash();
		activity.exitEditMode();
		activity.tipDialog.dismiss();
	}
}
