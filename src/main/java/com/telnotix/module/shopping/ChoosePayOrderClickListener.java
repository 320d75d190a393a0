/*
 * Opens OrderListActivity on the "await_ship" tab, plays the push-left animation and closes
 * ChoosePayActivity.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.orders.OrderListActivity;
import com.meltarix.android.fydj.R;

class ChoosePayOrderClickListener implements View.OnClickListener {
    final ChoosePayActivity activity;

    ChoosePayOrderClickListener(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderListActivity.class);
        intent.putExtra("order_type", "await_ship");
        // CLEAR_TOP is set only when this screen was not reached from the order list, so an order
        // list already in the task has the activities above it cleared instead of a second one
        // being stacked on top.
        if (!activity.fromOrderList) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
        activity.finish();
    }
}
