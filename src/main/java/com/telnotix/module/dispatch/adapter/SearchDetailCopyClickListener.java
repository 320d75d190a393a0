/*
 * Sends the user to DispatchDetialActivity for a captured OrderInfo, using the
 * DispatchSearchListAdapter's context and a slide transition.
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchDetialActivity;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.ActivityIntent;
import com.meltarix.android.fydj.R;

class SearchDetailCopyClickListener implements View.OnClickListener {

    final DispatchSearchListAdapter adapter;

    final OrderInfo route;

    SearchDetailCopyClickListener(DispatchSearchListAdapter dispatchSearchListAdapter, OrderInfo route) {
        this.adapter = dispatchSearchListAdapter;
        this.route = route;

    }

    @Override
    public void onClick(View v) {
        ActivityIntent intent = new ActivityIntent(adapter.context, DispatchDetialActivity.class);
        // "express_id" carries getOrderSn of the order captured at construction, so reordering the
        // adapter's list does not change which order opens.
        intent.putExtra("express_id",route.getOrderSn());
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
