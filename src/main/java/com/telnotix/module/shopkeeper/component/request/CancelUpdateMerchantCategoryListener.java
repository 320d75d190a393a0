/*
 * Cancelling the loading dialog closes it and resets the merchant category update tag on the
 * owner's client, as posted by updateMerchantCategory.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelUpdateMerchantCategoryListener implements DialogInterface.OnCancelListener {

	final CategoryRequest owner;

	CancelUpdateMerchantCategoryListener(CategoryRequest request) {
		this.owner = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.apiClient.reset("admin/merchant/goods/category/update");
	}

}
