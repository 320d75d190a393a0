/*
 * Opens ShopGoodsFragmentActivity for the seller of one order, passing the order's seller id as
 * merchant_id. It starts the activity from the context of the TradeAdapter the row belongs to.
 */
package com.telnotix.module.orders.adapter;

import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.GOODORDER;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;

/**
 * A tap on the seller of an order opens that seller's shop.
 */
class SellerEnterClickListener implements View.OnClickListener {
	final TradeAdapter adapter;
	/**
	 * Captured when the listener is made, so a row bound to another order needs a new listener.
	 */
	final GOODORDER order;

	SellerEnterClickListener(TradeAdapter adapter, GOODORDER order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
		intent.putExtra("merchant_id", order.getSeller_id());
		adapter.context.startActivity(intent);
	}
}
