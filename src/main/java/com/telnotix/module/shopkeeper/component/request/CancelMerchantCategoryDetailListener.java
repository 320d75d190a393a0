/*
 * Cancelling the loading dialog closes it and resets the merchant category detail tag on the
 * owner's client, as posted by requestMerchantCategoryDetail.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelMerchantCategoryDetailListener implements DialogInterface.OnCancelListener {

	final CategoryRequest owner;

	CancelMerchantCategoryDetailListener(CategoryRequest request) {
		this.owner = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.apiClient.reset("admin/merchant/goods/category/detail");
	}

}
