/*
 * Opens DispatchDetialActivity for an OrderInfo from a DispatchSendingAdapter row, with its order
 * number under "express_id" and a slide transition.
 */
package com.telnotix.module.dispatch.adapter;

import android.app.Activity;
import android.view.View;

import com.telnotix.module.dispatch.activity.DispatchDetialActivity;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.ActivityIntent;
import com.meltarix.android.fydj.R;

class SendingDetailClickListener implements View.OnClickListener {

    final DispatchSendingAdapter adapter;

    /**
     * Kept by reference from construction, so the click acts on this order whatever position its
     * row holds later.
     */
    final OrderInfo route;

    SendingDetailClickListener(DispatchSendingAdapter dispatchSendingAdapter, OrderInfo route) {
        this.adapter = dispatchSendingAdapter;
        this.route = route;
    }

    @Override
    public void onClick(View v) {
        ActivityIntent intent = new ActivityIntent(adapter.context, DispatchDetialActivity.class);
        intent.putExtra("express_id", route.getOrderSn());
        // The adapter's context must be an Activity, because the following line casts it to set
        // the transition.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
