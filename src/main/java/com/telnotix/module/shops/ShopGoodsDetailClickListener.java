/*
 * Opens the shop detail screen on click. It passes whatever the merchant home manager's shopData
 * holds at that moment as the "shopHomeData" extra.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

class ShopGoodsDetailClickListener implements View.OnClickListener {
    final ShopGoodsActivity activity;

    ShopGoodsDetailClickListener(ShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ShopDetailActivity.class);
        intent.putExtra("shopHomeData", this.activity.merchantHomeManager.shopData);
        this.activity.startActivity(intent);
    }
}
