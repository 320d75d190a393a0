/*
 * When the goods list loading dialog is cancelled, this hides the loader's loading indicator and
 * cancels its request stored under apiPath.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class GoodsListCancelListener implements DialogInterface.OnCancelListener {
	
	final GoodsListLoader owner;
	
	GoodsListCancelListener(GoodsListLoader loader) {
		this.owner = loader;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.hideLoading();
		owner.requestManager.cancel(owner.apiPath);
	}

}
