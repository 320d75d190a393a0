/*
 * Cancelling the loading dialog closes it and resets the merchant category list tag on the owner's
 * client, matching requestMerchantCategoryList's path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelMerchantCategoryListListener implements DialogInterface.OnCancelListener {

	final CategoryRequest owner;

	CancelMerchantCategoryListListener(CategoryRequest request) {
		this.owner = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.apiClient.reset("admin/goods/merchant/category/list");
	}

}
