/*
 * Opens DispatchWatchRouteActivity for one OrderInfo from a DispatchSearchListAdapter row. It
 * passes two strings as plain intent extras and two location objects through a Bundle.
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchWatchRouteActivity;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.ActivityIntent;
import com.meltarix.android.fydj.R;

class SearchRouteClickListener implements View.OnClickListener {

    final DispatchSearchListAdapter adapter;

    final OrderInfo route;

    SearchRouteClickListener(DispatchSearchListAdapter dispatchSearchListAdapter, OrderInfo route) {
        this.adapter = dispatchSearchListAdapter;
        this.route = route;
    }

    @Override
    public void onClick(View v) {
        ActivityIntent intent = new ActivityIntent(adapter.context, DispatchWatchRouteActivity.class);
        intent.putExtra("DISPATCH_FROM_ADDRESS", route.getAddressDetail());
        intent.putExtra("DISPATCH_TO_ADDRESS", route.getMobile());

        Bundle bundle = new Bundle();
        // putSerializable accepts only Serializable values, so both location getters must return
        // Serializable types. putExtras then merges these two keys into the intent beside the two
        // string extras, giving four extras in all.
        bundle.putSerializable("DISPATCH_FROM_LOCATION", route.getShippingLocation());
        bundle.putSerializable("DISPATCH_TO_LOCATION", route.getDestinationLocation());
        intent.putExtras(bundle);
        // Started from the adapter's context, which the next call casts to Activity to set the
        // slide-in transition right after launch.
        adapter.context.startActivity(intent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
