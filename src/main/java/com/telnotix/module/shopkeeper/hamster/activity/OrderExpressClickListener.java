/*
 * Opens SK_ExpressInfoActivity for the order chosen in a list popup, passing the order's id as the
 * order_id extra. It then applies a slide animation and dismisses the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.telnotix.module.shopkeeper.hamster.order.expressinfo.SK_ExpressInfoActivity;
import com.meltarix.android.fydj.R;

class OrderExpressClickListener implements View.OnClickListener {
    final OrdersFragment fragment;
    final ORDERS order;
    final OrderListMorePopup dialog;

    OrderExpressClickListener(OrdersFragment ordersFragment, ORDERS orders, OrderListMorePopup orderListMorePopup) {
        fragment = ordersFragment;
        order = orders;
        dialog = orderListMorePopup;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.activity, SK_ExpressInfoActivity.class);
        intent.putExtra("order_id", order.getId());
        // This uses startActivity with no request code, so unlike the dispatch action, no result
        // comes back to the fragment from this screen.
        fragment.startActivity(intent);
        // This is placed directly after the start call so that the right-push animations replace
        // the default transition.
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dialog.dismiss();
    }
}
