/*
 * Click handler that closes the BalanceAddAddressActivity it was given by calling finish on each
 * click, with no result set.
 */
package com.telnotix.module.shopping;

import android.view.View;

class BalanceAddAddressBackClickListener implements View.OnClickListener {
    final BalanceAddAddressActivity activity;

    BalanceAddAddressBackClickListener(BalanceAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
