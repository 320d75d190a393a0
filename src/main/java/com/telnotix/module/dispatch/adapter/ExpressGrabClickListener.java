/*
 * Click handler that reports an "express_grab" action for one list row to the adapter's listener,
 * with the row position and the shop's category.
 */
package com.telnotix.module.dispatch.adapter;

import android.view.View;

import com.telnotix.module.dispatch.model.ShopInfo;

class ExpressGrabClickListener implements View.OnClickListener
{
	ExpressGrabClickListener(PushAdapterForDispatch adapter, int position, ShopInfo item)
	{
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View view)
	{
		// Nothing happens when no listener is set.
		if (adapter.listener != null) {
			adapter.listener.onItemAction("express_grab", position, item.getShopCategory());
		}
	}

	final PushAdapterForDispatch adapter;
	final int position;
	final ShopInfo item;
}
