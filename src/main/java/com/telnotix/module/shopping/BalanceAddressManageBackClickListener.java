/*
 * Click handler that closes the BalanceAddressManageActivity it holds by calling finish, with no
 * result set.
 */
package com.telnotix.module.shopping;

import android.view.View;

class BalanceAddressManageBackClickListener implements View.OnClickListener {
    final BalanceAddressManageActivity activity;

    BalanceAddressManageBackClickListener(BalanceAddressManageActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
