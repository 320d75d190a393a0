/*
 * Starts DispatchWatchRouteActivity from a DispatchSendingAdapter row's context for a captured
 * OrderInfo. It hands over two strings and two Serializable locations.
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchWatchRouteActivity;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.ActivityIntent;
import com.meltarix.android.fydj.R;

class SendingRouteClickListener implements View.OnClickListener {

    final DispatchSendingAdapter adapter;

    final OrderInfo route;

    SendingRouteClickListener(DispatchSendingAdapter dispatchSendingAdapter, OrderInfo route) {
        this.adapter = dispatchSendingAdapter;
        this.route = route;
    }

    @Override
    public void onClick(View v) {
        ActivityIntent intent = new ActivityIntent(adapter.context, DispatchWatchRouteActivity.class);

        // The strings go directly into the intent, while the locations are packed into a Bundle
        // below and merged in by putExtras, giving four extras.
        intent.putExtra("DISPATCH_FROM_ADDRESS", route.getAddressDetail());
        intent.putExtra("DISPATCH_TO_ADDRESS", route.getMobile());
        Bundle bundle = new Bundle();

        bundle.putSerializable("DISPATCH_FROM_LOCATION", route.getShippingLocation());
        bundle.putSerializable("DISPATCH_TO_LOCATION",route.getDestinationLocation());
        intent.putExtras(bundle);
        // The transition override right after the launch requires the adapter's context to be an
        // Activity.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
