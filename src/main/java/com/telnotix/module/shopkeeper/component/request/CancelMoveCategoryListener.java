/*
 * When the loading dialog is cancelled, closes it and resets the client's
 * "admin/goods/move/category" tag, the one moveCategory posts.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelMoveCategoryListener implements DialogInterface.OnCancelListener {

	final CategoryRequest owner;

	CancelMoveCategoryListener(CategoryRequest request) {
		this.owner = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.apiClient.reset("admin/goods/move/category");
	}

}
