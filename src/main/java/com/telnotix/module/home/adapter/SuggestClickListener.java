/*
 * Opens the goods detail screen for a suggested goods item, passing its goods id under "goods_id"
 * and then applying a slide-right transition on the adapter's Activity.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.GoodsInfo;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class SuggestClickListener implements View.OnClickListener {

	final SuggestAdapter adapter;
	final GoodsInfo item;

	SuggestClickListener(SuggestAdapter adapter, GoodsInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		it.setClass(adapter.context, GoodsDetailActivity.class);
		// Unlike the other goods listeners, the id is passed as returned by getGoodsId without
		// string concatenation, so the extra's type follows that method's return type.
		it.putExtra("goods_id", item.getGoodsId());
		adapter.context.startActivity(it);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
