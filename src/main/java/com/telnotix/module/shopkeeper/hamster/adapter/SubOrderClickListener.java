/*
 * Opens the order detail screen for one sub-order when its state area is tapped, then applies a
 * slide transition. It passes the sub-order id as order_id and the adapter's orderType as type.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.order.detail.SK_OrderDetailActivity;
import com.telnotix.module.shopkeeper.hamster.model.SubOrder;
import com.meltarix.android.fydj.R;

class SubOrderClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SK_OrderDetailActivity.class);
        intent.putExtra("order_id", subOrder.getId());
        intent.putExtra("type", adapter.orderType);
        // adapter.context must be an Activity, because the next statement casts it in order to set
        // the transition.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    final SubOrderAdapter adapter;
    final SubOrder subOrder;

    SubOrderClickListener(SubOrderAdapter adapter, SubOrder subOrder) {
        this.adapter = adapter;
        this.subOrder = subOrder;
    }
}
