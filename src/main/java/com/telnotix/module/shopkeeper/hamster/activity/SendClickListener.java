/*
 * Keeps the orders fragment, the chosen order and the popup. A click opens the ship screen through
 * the fragment's activity with the order's id, then dismisses the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.meltarix.android.fydj.R;

/**
 * Order popup "send": opens the ship screen; the list screen reloads on its result (111).
 */
class SendClickListener implements View.OnClickListener {
    final OrdersFragment fragment;
    final ORDERS order;
    final OrderListMorePopup dialog;

    SendClickListener(OrdersFragment fragment, ORDERS order, OrderListMorePopup dialog) {
        this.fragment = fragment;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SK_SendGoodsActivity.class);
        intent.putExtra("order_id", order.getId());
        // Started on the fragment's activity rather than the fragment, so result 111 is delivered
        // to that activity's onActivityResult.
        fragment.activity.startActivityForResult(intent, 111);
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dialog.dismiss();
    }
}
