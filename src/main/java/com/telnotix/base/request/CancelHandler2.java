/*
 * Cancel listener for DialogOwnerA: on cancel, calls the owner's hideLoading, then cancels
 * request-manager work under the owner's cancelTag.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CancelHandler2 implements DialogInterface.OnCancelListener {
	final DialogOwnerA owner;

	CancelHandler2(DialogOwnerA dialogOwnerA) {
		owner = dialogOwnerA;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.hideLoading();
		owner.requestManager.cancel(owner.cancelTag);
	}
}
