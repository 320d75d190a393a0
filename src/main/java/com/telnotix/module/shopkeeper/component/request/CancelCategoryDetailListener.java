/*
 * When the loading dialog is cancelled, closes it and resets the client's category detail tag, the
 * one requestCategoryDetail posts.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelCategoryDetailListener implements DialogInterface.OnCancelListener {

	final CategoryRequest owner;

	CancelCategoryDetailListener(CategoryRequest request) {
		this.owner = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.apiClient.reset("admin/goods/category/detail");
	}

}
