/*
 * Closes SK_CloseOrderActivity when the view this listener is attached to is clicked, by calling
 * finish on the activity it holds.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.view.View;

class CloseOrderBackClickListener implements View.OnClickListener {
    final SK_CloseOrderActivity activity;

    CloseOrderBackClickListener(final SK_CloseOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        activity.finish();
    }
}
