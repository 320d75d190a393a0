/*
 * Click handler that closes the ShippingActivity it holds by calling finish, with no result set.
 */
package com.telnotix.module.shopping;

import android.view.View;

class ShippingBackClickListener implements View.OnClickListener {
    final ShippingActivity activity;

    ShippingBackClickListener(ShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
