/*
 * Opens the goods detail screen for one new-goods entry, sending its id as the string extra
 * "goods_id" and applying a slide-right transition on the adapter's Activity.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class NewGoodsClickListener implements View.OnClickListener {

	final NewGoodsAdapter adapter;
	final SIMPLEGOODS goods;

	NewGoodsClickListener(NewGoodsAdapter adapter, SIMPLEGOODS goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		it.setClass(adapter.context, GoodsDetailActivity.class);
		// Appending an empty string converts the id to a String for the extra.
		it.putExtra("goods_id", goods.getId() + "");
		adapter.context.startActivity(it);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
