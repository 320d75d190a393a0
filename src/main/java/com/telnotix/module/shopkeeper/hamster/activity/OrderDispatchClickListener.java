/*
 * From an order list popup, opens SK_DispatchOrdersActivity for the chosen order and asks for a
 * result. It then plays a slide transition and closes the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.meltarix.android.fydj.R;

class OrderDispatchClickListener implements View.OnClickListener {
    final OrdersFragment fragment;
    final ORDERS order;
    final OrderListMorePopup dialog;

    OrderDispatchClickListener(OrdersFragment ordersFragment, ORDERS orders, OrderListMorePopup orderListMorePopup) {
        fragment = ordersFragment;
        order = orders;
        dialog = orderListMorePopup;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.activity, SK_DispatchOrdersActivity.class);
        intent.putExtra("order_id", order.getId());
        // The call is made on the fragment, not its activity, so the reply reaches the fragment's
        // onActivityResult under request code 105.
        fragment.startActivityForResult(intent, 105);
        // overridePendingTransition has to follow the start call to affect this transition.
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dialog.dismiss();
    }
}
