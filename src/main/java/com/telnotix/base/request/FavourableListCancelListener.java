/*
 * Cancel callback for the favourable-list dialog: hides the owner's indicator, then cancels by the
 * owner's url as read when cancelled.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class FavourableListCancelListener implements DialogInterface.OnCancelListener {

	final CouponFavourableRequest owner;

	FavourableListCancelListener(CouponFavourableRequest couponFavourableRequest) {
		this.owner = couponFavourableRequest;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.hideLoading();
		owner.requestManager.cancel(owner.url);
	}
}
