/*
 * Cancel callback for the coupon-list loading dialog: hides the owner's indicator, then cancels by
 * the owner's url as read at that moment.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class CouponCancelListener implements DialogInterface.OnCancelListener {

	final CouponFavourableRequest owner;

	CouponCancelListener(CouponFavourableRequest couponFavourableRequest) {
		this.owner = couponFavourableRequest;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.hideLoading();
		owner.requestManager.cancel(owner.url);
	}
}
