/*
 * Click handler that closes the ShippingDateActivity it holds by calling finish, with no result
 * set.
 */
package com.telnotix.module.shopping;

import android.view.View;

class ShippingDateBackClickListener implements View.OnClickListener {
    final ShippingDateActivity activity;

    ShippingDateBackClickListener(ShippingDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
