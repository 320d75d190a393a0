/*
 * Opens a web info screen for the tapped entry, passing its id and title as extras. It then
 * applies a slide-right transition, which requires the adapter's context to be an Activity.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.other.InfoWebActivity;
import com.meltarix.android.fydj.R;

class ShopInfoClickListener implements View.OnClickListener {

	final ShopInfoAdapter adapter;
	final int position;

	ShopInfoClickListener(ShopInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, InfoWebActivity.class);
		// The entry is looked up by position at click time, so it reflects the list as it is then,
		// not as it was when the row was bound.
		intent.putExtra("id", adapter.items.get(position).getId());
		intent.putExtra("title", adapter.items.get(position).getTitle());
		adapter.context.startActivity(intent);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
