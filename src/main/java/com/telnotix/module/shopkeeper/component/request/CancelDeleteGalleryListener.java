/*
 * When the loading dialog is cancelled, closes it and resets the client's batch delete tag, the
 * one deleteGalleryBatch posts.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelDeleteGalleryListener implements DialogInterface.OnCancelListener {

	final GalleryRequest owner;

	CancelDeleteGalleryListener(GalleryRequest request) {
		this.owner = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.apiClient.reset("admin/goods/gallery/delete/batch");
	}

}
