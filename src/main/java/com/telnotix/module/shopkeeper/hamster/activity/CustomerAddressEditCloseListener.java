/*
 * Click handler that leaves the customer address edit screen by finishing
 * SK_CustomerAddressEditActivity directly, not through its onClick.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//地址选择
class CustomerAddressEditCloseListener implements View.OnClickListener{
    final SK_CustomerAddressEditActivity  activity;

    CustomerAddressEditCloseListener(SK_CustomerAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
