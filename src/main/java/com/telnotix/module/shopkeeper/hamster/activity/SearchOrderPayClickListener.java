/*
 * Keeps the activity, the order and the popup. A click starts the payment confirmation screen for
 * the order's id, slides it in from the right and dismisses the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.order.surepay.SK_SurePayActivity;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.meltarix.android.fydj.R;

/**
 * Search result popup "pay": confirm payment (result 103 reloads the results).
 */
class SearchOrderPayClickListener implements View.OnClickListener {
    final SK_SearchActivity activity;
    final ORDERS order;
    final OrderListMorePopup dialog;

    SearchOrderPayClickListener(SK_SearchActivity activity, ORDERS order, OrderListMorePopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SK_SurePayActivity.class);
        intent.putExtra("order_id", order.getId());
        // Request code 103 separates a confirmed payment from the other popup actions' results in
        // the activity's result handling.
        activity.startActivityForResult(intent, 103);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        // The popup closes once the screen is on its way.
        dialog.dismiss();
    }
}
