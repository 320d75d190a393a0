/*
 * Opens BalanceGoodsActivity when the goods row is clicked, passing the checkout's goods list as
 * the "datalist" extra.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.view.View;

class BalanceGoodsClickListener implements View.OnClickListener {
    final BalanceActivity activity;

    BalanceGoodsClickListener(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A list of exactly one item opens nothing; an empty list or one of two or more opens the
        // list screen.
        if (activity.checkout.checkOrderGoods.size() != 1) {
            Intent intent = new Intent(activity, BalanceGoodsActivity.class);
            intent.putExtra("datalist", activity.checkout.checkOrderGoods);
            activity.startActivity(intent);
        }
    }
}
