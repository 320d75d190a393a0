/*
 * When the loading dialog is cancelled, closes it and resets the client's tag used by addGallery's
 * image upload.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CancelAddGalleryListener implements DialogInterface.OnCancelListener {

	final GalleryRequest owner;

	CancelAddGalleryListener(GalleryRequest request) {
		this.owner = request;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.closeDialog();
		owner.apiClient.reset("admin/goods/gallery/add");
	}

}
