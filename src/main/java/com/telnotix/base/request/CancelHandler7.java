/*
 * Cancel listener for DialogOwnerB: on cancel, calls the owner's hideLoading, then cancels
 * request-manager work under the owner's cancelTag.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CancelHandler7 implements DialogInterface.OnCancelListener {
	final DialogOwnerB owner;

	CancelHandler7(DialogOwnerB dialogOwnerB) {
		owner = dialogOwnerB;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.hideLoading();
		owner.requestManager.cancel(owner.cancelTag);
	}
}
