/*
 * Launches DispatchDetialActivity for one OrderInfo from a DispatchSearchListAdapter row and sends
 * its order number as "express_id".
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchDetialActivity;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.ActivityIntent;
import com.meltarix.android.fydj.R;

class SearchDetailClickListener implements View.OnClickListener {

    final DispatchSearchListAdapter adapter;

    /**
     * The order object is held rather than a position, so the click uses this object even if the
     * adapter's list is reordered later.
     */
    final OrderInfo route;

    SearchDetailClickListener(DispatchSearchListAdapter dispatchSearchListAdapter, OrderInfo route) {
        this.adapter = dispatchSearchListAdapter;
        this.route = route;

    }

    @Override
    public void onClick(View v) {
        ActivityIntent intent = new ActivityIntent(adapter.context, DispatchDetialActivity.class);
        intent.putExtra("express_id",route.getOrderSn());
        // The adapter's context must be an Activity for the transition call that follows.
        adapter.context.startActivity(intent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
