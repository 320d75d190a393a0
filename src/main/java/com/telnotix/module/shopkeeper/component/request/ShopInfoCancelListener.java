/*
 * Installed by ShopInfoHandler.loadShopInfo; cancelling the loading dialog closes it and resets
 * the client's admin/merchant/info request.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class ShopInfoCancelListener implements DialogInterface.OnCancelListener {
	final ShopInfoHandler handler;

	ShopInfoCancelListener(ShopInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		handler.closeDialog();
		handler.apiClient.reset("admin/merchant/info");
	}
}
