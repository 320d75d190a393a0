/*
 * Row-click handler for a suggested shop. It starts ShopGoodsFragmentActivity with the stored
 * shop's merchant id as "merchant_id", then casts the adapter's context to Activity, which it must
 * be, to apply the push-right transition.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

class ShopItemClickListener implements View.OnClickListener {
    final SuggestShopListAdapter adapter;
    final ShopInfo shop;

    ShopItemClickListener(SuggestShopListAdapter adapter, ShopInfo shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
        intent.putExtra("merchant_id", shop.getMerchantId());
        adapter.context.startActivity(intent);
        Activity act = (Activity) adapter.context;
        act.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
