/*
 * Click handler that closes the BalanceGoodsActivity it holds by calling finish, with no result
 * set.
 */
package com.telnotix.module.shopping;

import android.view.View;

class BalanceGoodsBackClickListener implements View.OnClickListener {
    final BalanceGoodsActivity activity;

    BalanceGoodsBackClickListener(BalanceGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
