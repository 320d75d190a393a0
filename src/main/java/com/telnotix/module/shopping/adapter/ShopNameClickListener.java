/*
 * Opens the shop's goods screen when a seller name is tapped, passing the seller id as the
 * merchant_id extra.
 */
package com.telnotix.module.shopping.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

class ShopNameClickListener implements View.OnClickListener {
    final String sellerId;
    final ShoppingCartAdapter adapter;

    ShopNameClickListener(ShoppingCartAdapter adapter, String sellerId) {
        this.adapter = adapter;
        this.sellerId = sellerId;
    }

    @Override
    public void onClick(View v) {
        // A null, empty or "0" id does nothing on tap; for example "0" skips the launch. The
        // transition cast below needs an Activity context.
        if (!TextUtils.isEmpty(sellerId) && !"0".equals(sellerId)) {
            Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
            intent.putExtra("merchant_id", sellerId);
            adapter.context.startActivity(intent);
            ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
}
