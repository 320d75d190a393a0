package com.telnotix.module.orders.adapter;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.goods.GoodsDetailActivity;

/**
 * A tap on a goods line of an order opens the goods detail.
 */
class OrderGoodsClickListener implements View.OnClickListener {
	final OrderGoodsAdapter adapter;
	final int position;

	/**
	 * The position is fixed at bind time and looked up in adapter.goodsList on tap.
	 */
	OrderGoodsClickListener(OrderGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
		intent.putExtra("goods_id", adapter.goodsList.get(position).getGoods_id());
		adapter.context.startActivity(intent);
	}
}
