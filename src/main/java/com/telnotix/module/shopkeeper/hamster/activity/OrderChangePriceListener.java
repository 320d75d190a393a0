/*
 * Click handler from an order-list popup that opens SK_ChangePriceActivity for one order, passing
 * its id as "order_id". It starts the activity through the fragment with request code 102, so the
 * result returns to the fragment's onActivityResult. It then sets a slide transition on the host
 * activity and dismisses the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.telnotix.module.shopkeeper.hamster.order.changeprice.SK_ChangePriceActivity;
import com.meltarix.android.fydj.R;

//修改价格
class OrderChangePriceListener implements View.OnClickListener{
    final ORDERS order;
    final OrderListMorePopup dialog;
    final OrdersFragment fragment;

    OrderChangePriceListener(OrdersFragment fragment, ORDERS order, OrderListMorePopup dialog) {
        this.fragment = fragment;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.activity, SK_ChangePriceActivity.class);
        intent.putExtra("order_id", order.getId());
        fragment.startActivityForResult(intent,102);
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dialog.dismiss();
    }
}
