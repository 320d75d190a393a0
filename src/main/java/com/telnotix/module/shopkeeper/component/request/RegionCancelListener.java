/*
 * Installed by ShopInfoHandler.loadRegions; cancelling closes the dialog and resets shop/region,
 * the endpoint that loadChildRegions also posts to.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class RegionCancelListener implements DialogInterface.OnCancelListener {
	final ShopInfoHandler handler;

	RegionCancelListener(ShopInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		handler.closeDialog();
		handler.apiClient.reset("shop/region");
	}
}
