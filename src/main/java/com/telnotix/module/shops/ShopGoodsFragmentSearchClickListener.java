/*
 * Opens the shop goods search for the fragment activity's merchant. It passes merchantId as
 * "merchant_id" and launches with request code 101, so the result returns to this activity.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

class ShopGoodsFragmentSearchClickListener implements View.OnClickListener {
    final ShopGoodsFragmentActivity activity;

    ShopGoodsFragmentSearchClickListener(ShopGoodsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchShopGoodsActivity.class);
        intent.putExtra("merchant_id", this.activity.merchantId);
        this.activity.startActivityForResult(intent, 101);
    }
}
