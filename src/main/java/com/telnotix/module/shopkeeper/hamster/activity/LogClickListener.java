/*
 * Opens SK_ActionListActivity with the popup's order id as "order_id", plays the push-right
 * transition and dismisses the popup. The activity is started through the fragment, while the
 * transition is set on the fragment's host activity, where overridePendingTransition lives.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.order.actionlist.SK_ActionListActivity;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.meltarix.android.fydj.R;

/**
 * Order popup "log": opens the order's action log.
 */
class LogClickListener implements View.OnClickListener {
    final OrdersFragment fragment;
    final ORDERS order;
    final OrderListMorePopup dialog;

    LogClickListener(OrdersFragment fragment, ORDERS order, OrderListMorePopup dialog) {
        this.fragment = fragment;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SK_ActionListActivity.class);
        intent.putExtra("order_id", order.getId());
        fragment.startActivity(intent);
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        // The popup is closed last, after the new screen has been requested.
        dialog.dismiss();
    }
}
