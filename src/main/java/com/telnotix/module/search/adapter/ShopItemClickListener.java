/*
 * Click handler for a shop search row that opens the shop's goods screen, passes the shop's
 * merchant id as "merchant_id", and plays a slide-in transition.
 */
package com.telnotix.module.search.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

class ShopItemClickListener implements View.OnClickListener{

    final ShopSearchListAdapter adapter;
    final ShopInfo shop;
    ShopItemClickListener(ShopSearchListAdapter adapter, ShopInfo shop){
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
        intent.putExtra("merchant_id",shop.getMerchantId());
        // The adapter's context is cast to Activity for the transition, so the adapter must be
        // built with an Activity context.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
