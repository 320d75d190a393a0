/*
 * When the loading dialog is cancelled, closes it and resets the client's gallery sort tag, the
 * one sortGallery posts.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelSortGalleryListener implements DialogInterface.OnCancelListener {

	final GalleryRequest owner;

	CancelSortGalleryListener(GalleryRequest request) {
		this.owner = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.apiClient.reset("admin/goods/gallery/sort");
	}

}
