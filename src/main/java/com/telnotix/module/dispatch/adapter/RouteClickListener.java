/*
 * Click handler that opens DispatchWatchRouteActivity for one order. It passes two strings as
 * extras and the order's shipping and destination locations in a bundle, then applies a push-right
 * transition.
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchWatchRouteActivity;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.ActivityIntent;
import com.meltarix.android.fydj.R;

class RouteClickListener implements View.OnClickListener
{

	RouteClickListener(DispatchWaitPickupAdapter adapter, OrderInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view)
	{
		ActivityIntent it = new ActivityIntent(adapter.context, DispatchWatchRouteActivity.class);
		it.putExtra("DISPATCH_FROM_ADDRESS", item.getAddressDetail());
		it.putExtra("DISPATCH_TO_ADDRESS", item.getMobile());
		// The locations are packed with putSerializable, so their types implement Serializable,
		// and the bundle is merged into the intent's extras.
		Bundle bundle = new Bundle();
		bundle.putSerializable("DISPATCH_FROM_LOCATION", item.getShippingLocation());
		bundle.putSerializable("DISPATCH_TO_LOCATION", item.getDestinationLocation());
		it.putExtras(bundle);
		// The adapter's context must be an Activity for the cast that follows.
		adapter.context.startActivity(it);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	final DispatchWaitPickupAdapter adapter;
	final OrderInfo item;
}
