/*
 * Keeps the activity, the order and the popup. A click starts the store dispatch screen for the
 * order's id, slides it in from the right and closes the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.meltarix.android.fydj.R;

/**
 * Search result popup "dispatch": pick a store (result 105 reloads the results).
 */
class SearchOrderDispatchClickListener implements View.OnClickListener {
    final SK_SearchActivity activity;
    final ORDERS order;
    final OrderListMorePopup dialog;

    SearchOrderDispatchClickListener(SK_SearchActivity activity, ORDERS order, OrderListMorePopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SK_DispatchOrdersActivity.class);
        intent.putExtra("order_id", order.getId());
        // Code 105 marks this result as a dispatch among the popup actions' results.
        activity.startActivityForResult(intent, 105);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        // Dismissing last keeps the popup's order reference valid while the intent is built.
        dialog.dismiss();
    }
}
