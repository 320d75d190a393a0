/*
 * Forwards a tapped row of the left category list, with its view and the position captured at bind
 * time, to the adapter's item listener, and does nothing when none is set.
 */
package com.telnotix.module.home.adapter;

import android.view.View;

class CategoryLeftClickListener implements View.OnClickListener {

	final CategoryLeftAdapter adapter;
	final int position;

	CategoryLeftClickListener(CategoryLeftAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.selectedListener != null) {
			adapter.selectedListener.onItemClick(v, position);
		}
	}

}
