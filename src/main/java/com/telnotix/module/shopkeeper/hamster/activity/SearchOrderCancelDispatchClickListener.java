/*
 * Keeps the activity, the chosen order and the popup. A click asks the activity's shipping request
 * to cancel the grab for this order's id, then dismisses the popup. It opens no screen and waits
 * for no result.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.meltarix.android.fydj.R;

/**
 * Search result popup "cancel dispatch": takes the order back from the store.
 */
class SearchOrderCancelDispatchClickListener implements View.OnClickListener {
    final SK_SearchActivity activity;
    final ORDERS order;
    final OrderListMorePopup dialog;

    SearchOrderCancelDispatchClickListener(SK_SearchActivity activity, ORDERS order, OrderListMorePopup dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.shippingRequest.cancelGrab(order.getId());
        // The popup closes at once, without waiting for the request to finish.
        dialog.dismiss();
    }
}
