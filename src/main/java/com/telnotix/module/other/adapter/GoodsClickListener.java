/*
 * Opens the goods detail screen for the item at a fixed position in a LastBrowseAdapter. It passes
 * the item's id as a string extra and slides the new screen in from the right.
 */
package com.telnotix.module.other.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.goods.GoodsDetailActivity;
import com.meltarix.android.fydj.R;

class GoodsClickListener implements View.OnClickListener{

	final int position;
	final LastBrowseAdapter adapter;
	
	GoodsClickListener(LastBrowseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position  = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
		intent.putExtra("goods_id", ""+adapter.goods.get(position).getId());
		// The adapter's context must be an Activity, because the next line casts it to one to set
		// the transition.
		adapter.context.startActivity(intent);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
