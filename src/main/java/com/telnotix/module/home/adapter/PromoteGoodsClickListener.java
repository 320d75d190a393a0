/*
 * Opens the goods detail screen for a promoted goods item, sending its item id as the string extra
 * "goods_id", the same key used for new goods, and then applying a slide-right transition.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.GoodsItem;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class PromoteGoodsClickListener implements View.OnClickListener {

	final PromoteGoodsAdapter adapter;
	final GoodsItem goods;

	PromoteGoodsClickListener(PromoteGoodsAdapter adapter, GoodsItem goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		it.setClass(adapter.context, GoodsDetailActivity.class);
		// Concatenation with an empty string makes the extra a String; the adapter's context must
		// be an Activity for the cast that follows.
		it.putExtra("goods_id", goods.getItemId() + "");
		adapter.context.startActivity(it);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
