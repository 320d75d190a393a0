/*
 * Opens SearchActivity for the goods activity's merchant by putting merchantId under
 * "merchant_id". Unlike the fragment activity's search listener, it starts the screen without
 * asking for a result.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.search.SearchActivity;

class ShopGoodsSearchClickListener implements View.OnClickListener {
    final ShopGoodsActivity activity;

    ShopGoodsSearchClickListener(ShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SearchActivity.class);
        intent.putExtra("merchant_id",activity.merchantId);
        this.activity.startActivity(intent);
    }
}
