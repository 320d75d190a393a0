/*
 * Forwards a delete click to the adapter's OnDeleteListener with the row position captured at bind
 * time, and does nothing when no listener is set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class DeleteClickListener2 implements View.OnClickListener {

	final int position;

	final FeedBackAdapter adapter;

	DeleteClickListener2(FeedBackAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onDelete(v, position);
		}
	}

}
