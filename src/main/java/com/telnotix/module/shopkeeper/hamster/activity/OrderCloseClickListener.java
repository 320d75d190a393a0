/*
 * Close-order action in the orders list popup: it opens SK_CloseOrderActivity for the chosen
 * order's id, applies a push-right transition on the hosting activity and dismisses the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.telnotix.module.shopkeeper.hamster.order.close.SK_CloseOrderActivity;
import com.meltarix.android.fydj.R;

class OrderCloseClickListener implements View.OnClickListener {

    final OrdersFragment fragment;
    final ORDERS order;
    final OrderListMorePopup dialog;

    OrderCloseClickListener(OrdersFragment fragment, ORDERS order, OrderListMorePopup dialog) {
        this.fragment = fragment;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SK_CloseOrderActivity.class);
        intent.putExtra("order_id", order.getId());
        // Started from the fragment rather than the activity, so the result with request code 104
        // comes back to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 104);
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dialog.dismiss();
    }
}
