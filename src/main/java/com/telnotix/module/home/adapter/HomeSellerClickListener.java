/*
 * Opens a shop's goods screen for one seller when tapped, passing the seller's merchant id under
 * "merchant_id" and then playing a slide-right transition.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.meltarix.android.fydj.R;

class HomeSellerClickListener implements View.OnClickListener {

    final HomeSellerAdapter adapter;
    final ShopInfo seller;

    HomeSellerClickListener(HomeSellerAdapter adapter, ShopInfo seller) {
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to Activity after startActivity to set the transition, so
        // it must be an Activity.
        Intent intent = new Intent(adapter.context, ShopGoodsFragmentActivity.class);
        intent.putExtra("merchant_id", seller.getMerchantId());
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
