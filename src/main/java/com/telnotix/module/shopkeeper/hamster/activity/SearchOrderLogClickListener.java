/*
 * Keeps the activity, the order and the popup. A click opens the order's action log with its id,
 * slides it in from the right and dismisses the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.order.actionlist.SK_ActionListActivity;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.meltarix.android.fydj.R;

/**
 * Search result popup "log": the order's action log.
 */
class SearchOrderLogClickListener implements View.OnClickListener {
    final SK_SearchActivity activity;
    final ORDERS order;
    final OrderListMorePopup dialog;

    SearchOrderLogClickListener(SK_SearchActivity activity, ORDERS order, OrderListMorePopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SK_ActionListActivity.class);
        intent.putExtra("order_id", order.getId());
        // Opened with startActivity rather than for a result, so no result code comes back to the
        // activity from this screen.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        dialog.dismiss();
    }
}
