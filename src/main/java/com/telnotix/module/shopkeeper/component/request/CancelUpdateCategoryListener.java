/*
 * When the loading dialog is cancelled, closes it and resets the client's category update tag, the
 * one updateCategory posts.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelUpdateCategoryListener implements DialogInterface.OnCancelListener {

	final CategoryRequest owner;

	CancelUpdateCategoryListener(CategoryRequest request) {
		this.owner = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.apiClient.reset("admin/goods/category/update");
	}

}
