/*
 * Click handler that closes the customer address list by finishing SK_CustomerAddressListActivity,
 * without choosing any address.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class CustomerAddressListCloseListener implements View.OnClickListener{
    final SK_CustomerAddressListActivity activity;

    CustomerAddressListCloseListener(SK_CustomerAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
