/*
 * Keeps the activity, the order picked in the popup and the popup itself. A click opens the change
 * price screen for that order's id, slides it in from the right and dismisses the popup.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.order.changeprice.SK_ChangePriceActivity;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.meltarix.android.fydj.R;

/**
 * Search result popup "change price" (result 102 reloads the results).
 */
class SearchOrderChangePriceClickListener implements View.OnClickListener {
    final SK_SearchActivity activity;
    final ORDERS order;
    final OrderListMorePopup dialog;

    SearchOrderChangePriceClickListener(SK_SearchActivity activity, ORDERS order, OrderListMorePopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SK_ChangePriceActivity.class);
        intent.putExtra("order_id", order.getId());
        // Request code 102 lets the activity tell this result apart from the other popup actions,
        // each of which uses its own code.
        activity.startActivityForResult(intent, 102);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        // Dismissed after starting the screen so the popup is not still showing when the user
        // returns.
        dialog.dismiss();
    }
}
